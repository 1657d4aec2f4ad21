/*
 * Text field whose text is read and written as strings and whose background takes a 0xRRGGBB
 * color.
 */
package com.genexus.uifactory;

public interface IEdit extends IComponent
{
	String getText();
	void setText(String text);
	void setIBackground(int color);
}
