/*
 * Title, pixel width and editability of one subfile column; an accepted column gets an editable
 * edit cell, and columns are laid left to right by width.
 */
package com.genexus.ui;

public class GXColumnDefinition
{
	String title;
	int width;
	private boolean accepted;

	public GXColumnDefinition(String title, int width, boolean accepted)
	{
		this.title = title;
		this.width = width;
		this.accepted = accepted;
	}

	public boolean isAccepted() { return accepted; }
}
