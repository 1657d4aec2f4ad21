/*
 * Wraps an edit field so element code reads and writes a cell's value as text; the subfile also
 * reaches the field directly for bounds, colors and listeners.
 */
package com.genexus.ui;

import com.genexus.uifactory.IEdit;

public class GXComponent
{
	IEdit edit;

	public GXComponent(IEdit edit) { this.edit = edit; }
	public String getValue() { return edit.getText(); }
	public void setValue(String value) { edit.setText(value); }
}
