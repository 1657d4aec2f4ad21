/*
 * Client settings held as string properties; MDI_FORMS counts as on only when its value is exactly
 * "1".
 */
package com.genexus;

public class ClientPreferences extends java.util.Properties
{
	public boolean getMDI_FORMS() { return "1".equals(getProperty("MDI_FORMS")); }
}
