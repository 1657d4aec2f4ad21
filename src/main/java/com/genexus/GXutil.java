/*
 * Gives the font name stored under FONT_ plus the language in the client preferences, or the given
 * default.
 */
package com.genexus;

public class GXutil
{
	public static String getDefaultFontName(String language, String defaultName)
	{
		return Application.getClientPreferences().getProperty("FONT_" + language, defaultName);
	}
}
