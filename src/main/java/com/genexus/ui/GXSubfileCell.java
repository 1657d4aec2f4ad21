/*
 * Edit-row cell of a subfile; Clear empties its text and getGXComponent returns the cell itself.
 */
package com.genexus.ui;

import com.genexus.uifactory.IEdit;

public class GXSubfileCell extends GXComponent
{
	public GXSubfileCell(IEdit edit) { super(edit); }
	public GXComponent getGXComponent() { return this; }
	public void Clear() { setValue(""); }
}
