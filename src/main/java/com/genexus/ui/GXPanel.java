/*
 * Wraps an IPanel sized at construction and lets callers place a child, or change one of its
 * bounds while the other three are read back from the child. GXWorkpanel sets workpanel on its
 * content panel, and subfiles read it from the panel they are placed in.
 */
package com.genexus.ui;

import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IPanel;

public class GXPanel
{
	private IPanel panel;
	GXWorkpanel workpanel;

	public GXPanel(IPanel panel, int w, int h)
	{
		this.panel = panel;
		panel.setSize(w, h);
	}

	public IPanel getIPanel() { return panel; }
	public void setVisible(boolean visible) { panel.setVisible(visible); }
	public boolean isVisible() { return panel.isVisible(); }
	public void repaint() { panel.repaint(); }
	public void setShape(IComponent c, int x, int y, int w, int h) { c.setBounds(x, y, w, h); }
	/**
	 * Each setter reads the other bounds first, so setComponentLeft followed by setComponentWidth
	 * keeps the new left.
	 */
	public void setComponentLeft(IComponent c, int x) { c.setBounds(x, c.getY(), c.getWidth(), c.getHeight()); }
	public void setComponentTop(IComponent c, int y) { c.setBounds(c.getX(), y, c.getWidth(), c.getHeight()); }
	public void setComponentWidth(IComponent c, int w) { c.setBounds(c.getX(), c.getY(), w, c.getHeight()); }
	public void setComponentHeight(IComponent c, int h) { c.setBounds(c.getX(), c.getY(), c.getWidth(), h); }
}
