/*
 * Colors as 0xRRGGBB ints; UIFactory's version gives 0xC0C0C0 for light gray and 0 for black.
 */
package com.genexus.uifactory;

public interface IColorConstants
{
	int getLightGray();
	int getBlack();
}
