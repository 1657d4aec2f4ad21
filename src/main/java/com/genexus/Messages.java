/*
 * Looks up message texts by id in the com.genexus.messages resource bundle for the given language;
 * ResourceBundle.getString throws MissingResourceException for an unknown id.
 */
package com.genexus;

import java.util.Locale;
import java.util.ResourceBundle;

public class Messages
{
	private ResourceBundle bundle;

	public Messages(String language) { bundle = ResourceBundle.getBundle("com.genexus.messages", new Locale(language)); }
	public String getMessage(String id) { return bundle.getString(id); }
}
