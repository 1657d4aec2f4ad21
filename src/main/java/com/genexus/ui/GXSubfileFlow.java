/*
 * Callback from a subfile to its window: makes new empty elements and is told after a cell's value
 * has been written into its element.
 */
package com.genexus.ui;

public interface GXSubfileFlow
{
	GXSubfileElement getNewSubfileElement();
	void isValid(GXSubfileElement element, int col);
}
