/*
 * Implements the uifactory interfaces on Swing and AWT. Each get method builds a concrete widget
 * and returns it through its interface; code that needs toolkit calls casts it back to the Swing
 * or AWT class. A form is a JFrame with a menu bar, a toolbar at the top and a null-layout content
 * panel, and getForms finds the visible ones through Frame.getFrames for window menus and the
 * arrange and cascade commands.
 */
package com.genexus.uifactory;

import java.awt.*;
import java.awt.event.*;
import java.util.Vector;
import java.util.function.Consumer;
import javax.swing.*;
import com.genexus.Application;
import com.genexus.ui.GXPanel;
import com.genexus.ui.GXWorkpanel;

public class UIFactory
{
	static class Form extends JFrame implements IForm
	{
		Panel content = new Panel();
		JToolBar toolBar = new JToolBar();

		Form(String title, int w, int h)
		{
			super(title);
			setJMenuBar(new JMenuBar());
			add(toolBar, BorderLayout.NORTH);
			add(content);
			// pack sizes the frame to fit this content size plus the toolbar and menu bar.
			content.setPreferredSize(new Dimension(w, h));
			// Closing disposes only this frame and does not end the program.
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		}

		public IPanel getContentPanel() { return content; }
		/**
		 * The cast requires menus made by getMenu.
		 */
		public void addMenu(IMenu menu) { getJMenuBar().add((JMenu)menu); }
		public void addToolBarSeparator() { toolBar.addSeparator(); }

		public void addToolBarButton(String image, String toolTip, boolean enabled, ActionListener action)
		{
			// The image name is a path from the classpath root, looked up through this class.
			JButton button = new JButton(new ImageIcon(UIFactory.class.getResource("/" + image)));
			toolBar.add(button);
			button.setToolTipText(toolTip);
			button.setEnabled(enabled);
			button.addActionListener(action);
		}
	}

	static class Panel extends JPanel implements IPanel
	{
		/**
		 * Null layout: children keep exactly the bounds set on them.
		 */
		Panel() { super(null); }
		/**
		 * The cast requires children that are AWT components, such as the widgets made here.
		 */
		public void add(IComponent child) { add((Component)child); }
		public void setIBackground(int color) { setBackground(new Color(color)); }
		public void setIForeground(int color) { setForeground(new Color(color)); }
	}

	static class Label extends JLabel implements ILabel
	{
		/**
		 * Style 1 is opaque and any other value transparent.
		 */
		public void setBackstyle(int style) { setOpaque(style == 1); }
		public void setCaption(String caption) { setText(caption); }
		/**
		 * Keeps the current height.
		 */
		public void setWidth(int w) { setSize(w, getHeight()); }
	}

	static class Menu extends JMenu implements IMenu
	{
		Menu(String text, boolean enabled)
		{
			super(text);
			setEnabled(enabled);
		}

		public void addItem(String text, boolean enabled, ActionListener action)
		{
			JMenuItem item = add(text);
			item.setEnabled(enabled);
			item.addActionListener(action);
		}

		/**
		 * JMenu's change listener also fires when the menu closes, so l is called, with a null
		 * event, only when the menu becomes selected, i.e. opens.
		 */
		public void addActionListener(ActionListener l) { addChangeListener(e -> { if (isSelected()) l.actionPerformed(null); }); }
	}

	static class Edit extends JTextField implements IEdit
	{
		Edit(boolean editable)
		{
			setEditable(editable);
			// Read-only fields are not focusable either, so clicking a screen cell does not take
			// focus from the edit row.
			setFocusable(editable);
		}

		public void setIBackground(int color) { setBackground(new Color(color)); }
	}

	static class TextFont extends Font implements IFont
	{
		TextFont(String name, int style, int size) { super(name, style, size); }
	}

	static class ScrollBar extends Scrollbar implements IScrollbar
	{
		/**
		 * AWT's no-argument Scrollbar is vertical; each AdjustmentEvent is passed on as an
		 * IAdjustmentEvent through a method reference to getAdjustmentType.
		 */
		ScrollBar(Consumer<IAdjustmentEvent> listener) { addAdjustmentListener(e -> listener.accept(e::getAdjustmentType)); }
	}

	public static IForm getForm(String title, int w, int h) { return new Form(title, w, h); }
	public static IPanel getPanel() { return new Panel(); }
	public static IFont getFont(String name, int style, int size) { return new TextFont(name, style, size); }

	/**
	 * Only the text and the enabled flag shape the menu.
	 */
	public static IMenu getMenu(String text, String id, String unusedText, int unusedFlag, boolean enabled) { return new Menu(text, enabled); }

	/** alignment 0 is left and 1 center; border 3 is a lowered bevel */
	public static ILabel getLabel(GXPanel parent, String caption, int alignment, int background, int foreground, IFont font, boolean unusedFlag, int border, int x, int y, int w, int h)
	{
		Label label = new Label();
		label.setText(caption);
		// Any alignment other than 1 gives left alignment.
		label.setHorizontalAlignment(alignment == 1 ? JLabel.CENTER : JLabel.LEFT);
		label.setBackground(new Color(background));
		label.setForeground(new Color(foreground));
		label.setFont((Font)font);
		if (border == 3)
			label.setBorder(BorderFactory.createLoweredBevelBorder());
		label.setBounds(x, y, w, h);
		// The label goes into the parent's panel at the given bounds.
		parent.getIPanel().add(label);
		return label;
	}

	public static IEdit getEdit(boolean editable) { return new Edit(editable); }

	public static IScrollbar getScrollbar(Consumer<IAdjustmentEvent> listener) { return new ScrollBar(listener); }

	public static IColorConstants getColorConstants()
	{
		// Each call returns a new constants object.
		return new IColorConstants()
		{
			public int getLightGray() { return 0xC0C0C0; }
			public int getBlack() { return 0; }
		};
	}

	/** At the bottom of the window; with MDI forms, shown only when MDIVisibility is set */
	public static void initializeStatusBar(IPanel panel, boolean MDIVisibility, GXWorkpanel wkp)
	{
		// The panel must be a Swing component; fixing its preferred size to its current size keeps
		// that height at the bottom of the BorderLayout.
		JComponent bar = (JComponent)panel;
		bar.setPreferredSize(bar.getSize());
		((JFrame)wkp.getForm()).add(bar, BorderLayout.SOUTH);
		bar.setVisible(MDIVisibility || !Application.getClientPreferences().getMDI_FORMS());
	}

	public static void doEvents()
	{
		// Paints dirty regions at once only on the event dispatch thread; on any other thread it
		// does nothing.
		if (EventQueue.isDispatchThread())
			RepaintManager.currentManager((JComponent)null).paintDirtyRegions();
	}

	public static Vector<IForm> getForms()
	{
		Vector<IForm> forms = new Vector<IForm>();
		// Frame.getFrames order, keeping only visible frames that this factory built.
		for (Frame frame : Frame.getFrames())
			if (frame instanceof Form && frame.isVisible())
				forms.addElement((Form)frame);
		return forms;
	}
}
