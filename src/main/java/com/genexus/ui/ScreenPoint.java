/*
 * Plain holder of a row, a column and an x, y position.
 */
package com.genexus.ui;

public class ScreenPoint
{
	public int row, col, x, y;

	public ScreenPoint(int row, int col, int x, int y)
	{
		this.row = row;
		this.col = col;
		this.x = x;
		this.y = y;
	}
}
