/*
 * Creates on first use, and keeps in static fields, the client preferences read from client.cfg in
 * the working directory and the messages for their LANGUAGE ("eng" by default). If client.cfg
 * cannot be read, the preferences stay as loaded so far.
 */
package com.genexus;

import java.io.FileInputStream;

public class Application
{
	private static Messages messages;
	private static ClientPreferences preferences;

	public static Messages getClientMessages()
	{
		if (messages == null)
			messages = new Messages(getClientPreferences().getProperty("LANGUAGE", "eng"));
		return messages;
	}

	public static ClientPreferences getClientPreferences()
	{
		if (preferences == null)
		{
			preferences = new ClientPreferences();
			try (FileInputStream in = new FileInputStream("client.cfg"))
			{
				preferences.load(in);
			}
			catch (Exception e)
			{
			}
		}
		return preferences;
	}
}
