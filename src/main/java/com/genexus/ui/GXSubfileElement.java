/*
 * One data line of a subfile. It holds the deleted, selected, inserted and user-modified flags, a
 * link to an original element, and the reference that GXSubfileBase.addElement sets to the line's
 * index. Subclasses move column values between the element and components, compare lines by
 * column, report emptiness, and read or write their data through the parameter packer classes.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;

public abstract class GXSubfileElement implements Cloneable
{
	/**
	 * Stays -1 until the element is added to a subfile.
	 */
	int reference = -1;
	private boolean deleted, selected, inserted, userModified;
	private GXSubfileElement original;

	/**
	 * Returns 1 or 0, the int that Invoice.Line.sendData writes into the packer.
	 */
	public int isDeleted() { return deleted ? 1 : 0; }
	public void setDeleted(boolean deleted) { this.deleted = deleted; }
	public boolean isSelected() { return selected; }
	public void setSelected(boolean selected) { this.selected = selected; }
	public boolean isInserted() { return inserted; }
	public void setInserted() { inserted = true; }
	public void setUserModified(boolean userModified) { this.userModified = userModified; }
	public void setOriginal(GXSubfileElement original) { this.original = original; }
	public int getReference() { return reference; }
	/**
	 * Object.clone copies fields shallowly, so an array stays shared unless a subclass copies it,
	 * as Invoice.Line does.
	 */
	public Object clone() throws CloneNotSupportedException { return super.clone(); }

	/**
	 * Reads the component's text into the given column; setColumn goes the other way.
	 */
	public abstract void setField(int col, GXComponent component);
	public abstract void setColumn(GXComponent component, int col);
	public abstract int compareTo(GXSubfileElement element, int col);
	public abstract void getData(GXParameterUnpacker unpacker);
	public abstract void sendData(GXParameterPacker packer);
	public abstract boolean isEmpty();
}
