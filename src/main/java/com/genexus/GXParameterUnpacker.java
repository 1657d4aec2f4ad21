/*
 * Reads back, in order, the big-endian ints that GXParameterPacker wrote; a wrapped ByteBuffer
 * starts big-endian.
 */
package com.genexus;

import java.nio.ByteBuffer;

public class GXParameterUnpacker
{
	private ByteBuffer in;

	public GXParameterUnpacker(byte[] data) { in = ByteBuffer.wrap(data); }
	public int readInt() { return in.getInt(); }
}
