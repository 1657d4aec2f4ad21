/*
 * Toolkit-neutral view of a widget: bounds, size, visibility, repainting, focus and listener
 * registration. UIFactory implements it on Swing and AWT components, so getUIPeer's default of
 * returning the object itself yields the Swing or AWT widget.
 */
package com.genexus.uifactory;

import java.awt.event.*;

public interface IComponent
{
	void setBounds(int x, int y, int w, int h);
	int getX();
	int getY();
	int getWidth();
	int getHeight();
	void setSize(int w, int h);
	void setVisible(boolean visible);
	boolean isVisible();
	void repaint();
	void requestFocus();
	void addKeyListener(KeyListener l);
	void addMouseListener(MouseListener l);
	void addFocusListener(FocusListener l);
	default Object getUIPeer() { return this; }
}
