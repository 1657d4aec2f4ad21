/*
 * Holds the language code given at construction in a public field.
 */
package com.genexus;

public class LocalUtil
{
	public String _language;

	public LocalUtil(String language) { _language = language; }
}
