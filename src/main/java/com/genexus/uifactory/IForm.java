/*
 * Top-level window: content panel, menu bar, toolbar with image buttons and separators, packing,
 * raising to the front, title and disposal.
 */
package com.genexus.uifactory;

import java.awt.event.ActionListener;

public interface IForm extends IComponent
{
	IPanel getContentPanel();
	void addMenu(IMenu menu);
	void addToolBarButton(String image, String toolTip, boolean enabled, ActionListener action);
	void addToolBarSeparator();
	void pack();
	void toFront();
	String getTitle();
	void dispose();
}
