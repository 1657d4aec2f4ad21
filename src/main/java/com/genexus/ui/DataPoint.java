/*
 * Position in a subfile: row and col of the current cell, and firstLine, the data line shown in
 * the top screen row; firstColumn is carried along unchanged.
 */
package com.genexus.ui;

public class DataPoint
{
	public int row, col, firstLine, firstColumn;

	public DataPoint(int row, int col, int firstLine, int firstColumn)
	{
		this.row = row;
		this.col = col;
		this.firstLine = firstLine;
		this.firstColumn = firstColumn;
	}

	public int getRow() { return row; }
}
