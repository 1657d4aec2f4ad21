/*
 * Builds a fixed default menu bar and toolbar for a transaction work panel: File, Edit, View,
 * Actions, an optional Window menu, and Help. Every caption and tooltip comes from the client
 * message table, and each entry gets a fixed gx_ id. A toolbar button shares its id with a menu or
 * menu item (gx_cut, gx_copy, gx_paste, gx_refresh, gx_help), which ties the two together.
 * initialize does nothing and menuActionPerformed returns false for every id, so this class only
 * lays out the controls.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.Messages;
import com.genexus.uifactory.IMenu;
import com.genexus.uifactory.UIFactory;

public final class GXMenuBarDefaultTRN extends GXMenuBar
{
	public GXMenuBarDefaultTRN(GXWorkpanel listener)
         {
	  	super(listener);
         }

	/**
	 * No extra setup is done here; all of the bar's content comes from initMenuBar.
	 */
	protected void initialize()
         {
         }

	protected void initMenuBar() 
	{
		// A single Messages instance from the client application supplies every caption and
		// tooltip built below.
		Messages msg = Application.getClientMessages();

		/* FILE MENU */
		IMenu mnu = UIFactory.getMenu(msg.getMessage("GXM_mnufile"), "gx_file", "", 0, true);
		// Each menu is added to the bar right after it is created and is then filled, so menus are
		// added in the order of these add calls.
		add(mnu);
		addMenuItem(mnu, msg.getMessage("GXM_mnuexit"), "gx_exit", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnuclose"), "gx_close", "", 0, false, true, false);

		/* EDIT MENU */
		mnu = UIFactory.getMenu(msg.getMessage("GXM_mnuedit"), "gx_edit", "", 0, true);
		add(mnu);
		addMenuItem(mnu, msg.getMessage("GXM_mnucut"), "gx_cut", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnucopy"), "gx_copy", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnupaste"), "gx_paste", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnudelete"), "gx_delete", "", 0, false, true, false);
		// An entry with an empty caption and id and its last flag set to true sits between the
		// editing commands and Select All; Help is split the same way below.
		addMenuItem(mnu, "", "", "", 0, false, true, true);
		addMenuItem(mnu, msg.getMessage("GXM_mnuselectall"), "gx_selectall", "", 0, false, true, false);

		/* VIEW MENU */
		mnu = UIFactory.getMenu(msg.getMessage("GXM_mnuview"), "gx_view", "", 0, true);
		add(mnu);
		addMenuItem(mnu, msg.getMessage("GXM_mnuprev"), "gx_prev", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnufirst"), "gx_first", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnunext"), "gx_next", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnulast"), "gx_last", "", 0, false, true, false);

		/* ACTION MENU */
		mnu = UIFactory.getMenu(msg.getMessage("GXM_mnuactions"), "gx_actions", "", 0, true);
		add(mnu);
		addMenuItem(mnu, msg.getMessage("GXM_mnuconfirm"), "gx_confirm", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnuselect"), "gx_select", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnurefresh"), "gx_refresh", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnudelrec"), "gx_delrec", "", 0, false, true, false);

		/* WINDOWS MENU */
		if (Application.getClientPreferences().getMDI_FORMS())
		{
			// The Window menu exists only when client preferences enable MDI forms; after Arrange,
			// Cascade and a separator, it gets the listener returned by
			// WindowsMenuItem.getActionListener.
			mnu = UIFactory.getMenu(msg.getMessage("GXM_mnuwindow"), "gx_window", "", 0, true);
			add(mnu);
			addMenuItem(mnu, msg.getMessage("GXM_mnuarrange"), "gx_arrange", "", 0, false, true, false);
			addMenuItem(mnu, msg.getMessage("GXM_mnucascade"), "gx_cascade", "", 0, false, true, false);
			mnu.addSeparator();
			mnu.addActionListener(WindowsMenuItem.getActionListener(mnu));
		}

		/* HELP MENU */
		mnu = UIFactory.getMenu(msg.getMessage("GXM_mnuhelp"), "gx_help", "", 0, true);
		add(mnu);
		addMenuItem(mnu, msg.getMessage("GXM_mnuindex"), "gx_index", "", 0, false, true, false);
		addMenuItem(mnu, msg.getMessage("GXM_mnusearch"), "gx_search", "", 0, false, true, false);
		addMenuItem(mnu, "", "", "", 0, false, true, true);
		addMenuItem(mnu, msg.getMessage("GXM_mnuabout"), "gx_about", "", 0, false, true, false);

		/* BUTTONS FOR THE TOOLBAR */
		addToolBarButton("cut.gif", "gx_cut",
				 msg.getMessage("GXM_toolcut"),
				 true, false);
		addToolBarButton("copy.gif", "gx_copy",
				 msg.getMessage("GXM_toolcopy"),
				 true, false);
		addToolBarButton("paste.gif", "gx_paste",
				 msg.getMessage("GXM_toolpaste"),
				 true, false);
		// Calls with an empty image, id and tooltip and the last flag set to true sit between the
		// button groups: cut/copy/paste, refresh, and help.
		addToolBarButton("", "", "", true, true);
		addToolBarButton("paint.gif", "gx_refresh",
				 msg.getMessage("GXM_toolrefresh"),
				 true, false);
		addToolBarButton("", "", "", true, true);
		addToolBarButton("help.gif", "gx_help",
				 msg.getMessage("GXM_toolhelp"),
				 true, false);

	}

	/**
	 * Handles no id itself and returns false for every one.
	 */
	public boolean menuActionPerformed(String id)
          {
             return false;
          }
}
