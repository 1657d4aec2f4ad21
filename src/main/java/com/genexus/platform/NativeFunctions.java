/*
 * One shared instance whose doEvents flushes pending drawing to the screen through the AWT
 * toolkit's sync.
 */
package com.genexus.platform;

import java.awt.Toolkit;

public class NativeFunctions
{
	private static NativeFunctions instance = new NativeFunctions();

	public static NativeFunctions getInstance() { return instance; }

	public void doEvents() { Toolkit.getDefaultToolkit().sync(); }
}
