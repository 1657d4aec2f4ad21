/*
 * A window that builds its form through UIFactory and wraps the form's content panel in a GXPanel
 * that points back here, so subfiles placed on it find their workpanel. It handles the common menu
 * ids and leaves the rest to subclasses. localUtil takes LANGUAGE from the client preferences,
 * "eng" by default.
 */
package com.genexus.ui;

import java.util.Vector;
import com.genexus.Application;
import com.genexus.LocalUtil;
import com.genexus.uifactory.*;

public class GXWorkpanel
{
	public LocalUtil localUtil = new LocalUtil(Application.getClientPreferences().getProperty("LANGUAGE", "eng"));
	private IForm form;
	private GXPanel panel;

	public GXWorkpanel(String title, int w, int h)
	{
		form = UIFactory.getForm(title, w, h);
		panel = new GXPanel(form.getContentPanel(), w, h);
		panel.workpanel = this;
	}

	public IForm getForm() { return form; }
	public GXPanel getGXPanel() { return panel; }
	/**
	 * Does nothing here; Invoice overrides it to report a deleted line.
	 */
	public void deleteLineHandler(IComponent subfile) {}

	/** Returns false for the ids that the caller's window handles */
	public boolean menuActionPerformed(String id)
	{
		boolean cascade = id.equals("gx_cascade");
		if (id.equals("gx_close"))
			form.dispose();
		else if (id.equals("gx_exit"))
			System.exit(0);
		else if (cascade || id.equals("gx_arrange"))
		{
			// Only visible forms made by UIFactory are listed.
			Vector<IForm> forms = UIFactory.getForms();
			// Arrange sets each window's x to the sum of the earlier widths at the top; cascade
			// moves window i to (i × 24, i × 24), so the second goes to (24, 24).
			for (int i = 0, x = 0; i < forms.size(); x += forms.get(i++).getWidth())
				forms.get(i).setBounds(cascade ? i * 24 : x, cascade ? i * 24 : 0, forms.get(i).getWidth(), forms.get(i).getHeight());
		}
		else
			return false;
		return true;
	}
}
