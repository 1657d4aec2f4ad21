/*
 * Text label whose caption, width and opacity can be set.
 */
package com.genexus.uifactory;

public interface ILabel extends IComponent
{
	/** 0 transparent, 1 opaque */
	void setBackstyle(int style);
	void setCaption(String caption);
	void setWidth(int w);
}
