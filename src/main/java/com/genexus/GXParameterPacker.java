/*
 * Collects ints as bytes in memory, high byte first, for GXParameterUnpacker to read back in the
 * same order.
 */
package com.genexus;

import java.io.ByteArrayOutputStream;

public class GXParameterPacker
{
	private ByteArrayOutputStream bytes = new ByteArrayOutputStream();

	public void writeInt(int value)
	{
		// ByteArrayOutputStream.write keeps only the low eight bits of each shifted value, so 258
		// is written as 0, 0, 1, 2.
		for (int shift = 24; shift >= 0; shift -= 8)
			bytes.write(value >> shift);
	}

	public byte[] toByteArray() { return bytes.toByteArray(); }
}
