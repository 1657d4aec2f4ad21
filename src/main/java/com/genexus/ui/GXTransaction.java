package com.genexus.ui;

public class GXTransaction extends GXWorkpanel
{
	/** INS, UPD, DLT or DSP */
	public String Gx_mode = "INS";

	/**
	 * A workpanel that opens in INS mode until Gx_mode changes.
	 */
	public GXTransaction(String title, int w, int h) { super(title, w, h); }
}
