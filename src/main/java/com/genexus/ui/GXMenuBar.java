/*
 * Base for a window's menus and toolbar. The constructor stores the window and then runs
 * initialize and initMenuBar, so subclasses build their items in those hooks, which run before the
 * subclass's own field initializers. Every item or button built here gets a listener bound to its
 * id, and an item or button marked as a separator gets no action.
 */
package com.genexus.ui;

import java.awt.event.ActionListener;
import com.genexus.uifactory.IMenu;

/** A chosen id goes to the bar, then to the window when the bar returns false */
public abstract class GXMenuBar
{
	private GXWorkpanel listener;

	public GXMenuBar(GXWorkpanel listener)
	{
		this.listener = listener;
		initialize();
		initMenuBar();
	}

	protected abstract void initialize();
	protected abstract void initMenuBar();
	public abstract boolean menuActionPerformed(String id);

	public void add(IMenu menu) { listener.getForm().addMenu(menu); }

	public void addMenuItem(IMenu menu, String text, String id, String unusedText, int unusedFlag, boolean unusedCheck, boolean enabled, boolean separator)
	{
		if (separator)
			menu.addSeparator();
		else
			menu.addItem(text, enabled, action(id));
	}

	public void addToolBarButton(String image, String id, String toolTip, boolean enabled, boolean separator)
	{
		if (separator)
			listener.getForm().addToolBarSeparator();
		else
			listener.getForm().addToolBarButton(image, toolTip, enabled, action(id));
	}

	/**
	 * The listener asks the bar first, then the window, at the moment of the click, so either can
	 * be overridden independently.
	 */
	private ActionListener action(String id)
	{
		return e -> { if (!menuActionPerformed(id)) listener.menuActionPerformed(id); };
	}
}
