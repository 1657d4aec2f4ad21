/*
 * Container that takes child components and 0xRRGGBB background and foreground colors.
 */
package com.genexus.uifactory;

public interface IPanel extends IComponent
{
	void add(IComponent child);
	void setIBackground(int color);
	void setIForeground(int color);
}
