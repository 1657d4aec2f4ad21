package com.genexus.uifactory;

import java.awt.event.ActionListener;

public interface IMenu extends IComponent
{
	void addItem(String text, boolean enabled, ActionListener action);
	void addSeparator();
	int getItemCount();
	/**
	 * The index counts every item, separators included.
	 */
	void remove(int index);

	/** The listener is told when the menu opens */
	void addActionListener(ActionListener l);
}
