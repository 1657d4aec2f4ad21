/*
 * Scrollbar whose value, visible amount, minimum and maximum are set in one call, with a page step
 * and an enabled flag.
 */
package com.genexus.uifactory;

public interface IScrollbar extends IComponent
{
	int getValue();
	int getBlockIncrement();
	void setBlockIncrement(int increment);
	void setValues(int value, int visible, int minimum, int maximum);
	void setEnabled(boolean enabled);
}
