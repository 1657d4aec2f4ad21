package com.genexus.ui;

import java.awt.event.ActionListener;
import com.genexus.uifactory.*;

public class WindowsMenuItem
{
	/** Each time the menu opens, the entries after those it has now become one per open window */
	public static ActionListener getActionListener(IMenu menu)
	{
		int fixed = menu.getItemCount();
		return e ->
		{
			// Removing at index fixed repeatedly drops every added entry.
			while (menu.getItemCount() > fixed)
				menu.remove(fixed);
			for (IForm form : UIFactory.getForms())
				menu.addItem(form.getTitle(), true, chosen -> form.toFront());
		};
	}
}
