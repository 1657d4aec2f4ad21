/*
 * Lays out up to five labels side by side inside a panel to form a status bar, each sized as a
 * fraction of the bar's width. The constructor creates and initializes the panel; addStatusPanel
 * then places each label right after the previous one. setWidth recomputes every label from the
 * stored fractions whenever the bar is resized. Colors are pushed to the panel as soon as they are
 * set, but the font given to setIFont is only stored; labels use the default font name chosen in
 * the constructor, at size 10.
 */
package com.genexus.ui;

import com.genexus.GXutil;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.ILabel;
import com.genexus.uifactory.UIFactory;

/** Implements a simple statusbar*/
public class GXStatusBar
{
	public static final int STATUSBAR_HEIGHT = 22;

	private GXPanel statusBar;
	/**
	 * panels and percents are parallel arrays filled in add order for slots below panelCount;
	 * their length of 5 is the panel limit.
	 */
	private ILabel[] panels = new ILabel[5];
	private double[] percents = new double[5];
	private int background, foreground;
	private IFont font;
	private int panelCount, width, height, left, top;

	String fontName;

	public GXStatusBar(int l, int t, int w, int h, boolean MDIVisibility, GXWorkpanel wkp)
	{
		statusBar = new GXPanel(UIFactory.getPanel(), w, h);
		width = w;
		height = h;
		top = t;
		left = l;
		UIFactory.initializeStatusBar(statusBar.getIPanel(), MDIVisibility, wkp);
		statusBar.getIPanel().setBounds(0, 0, w, h);
		// Picks the default font name for the work panel's language, falling back to Arial;
		// addStatusPanel uses it for every label.
		fontName = GXutil.getDefaultFontName(wkp.localUtil._language, "Arial");
	}

	protected GXStatusBar()
          {

          }

	public GXPanel getGXPanel()
	{
		return statusBar;
	}

	public Object getUIPeer()
	{
		return statusBar.getIPanel().getUIPeer();
	}

	public void setIBackground(int bg)
	{
		background = bg;
		statusBar.getIPanel().setIBackground(bg);
	}

	public int getIBackground()
	{
		return background;
	}

	public void setIForeground(int fg)
	{
		foreground = fg;
		statusBar.getIPanel().setIForeground(fg);
	}

	public int getIForeground()
	{
		return foreground;
	}

	public void setIFont(IFont f)
	{
		font = f;
	}

	public IFont getIFont()
	{
		return font;
	}

	public void setVisible(boolean vis)
	{
		statusBar.setVisible(vis);
	}

	public boolean getVisible()
	{
		return statusBar.isVisible();
	}

	/**
	 * The percent is a fraction of the bar width. For example, 0.25 of 400 gives a width of 98.
	 * Each panel starts where the one before it ends. Only 5 panels fit, and a sixth throws
	 * IllegalArgumentException.
	 */
	public void addStatusPanel(double percent)
	{
		if (panelCount == panels.length)
			throw new IllegalArgumentException("Can't add more than 5 panels");

		// x is 0 for the first label and otherwise the previous label's right edge; width and
		// height each shrink by 2 pixels, so a 22-pixel bar gives labels 20 pixels high.
		int x = panelCount == 0 ? 0 : panels[panelCount - 1].getX() + panels[panelCount - 1].getWidth(), y = 0, w = (int)(percent * width) - 2, h = height - 2;
		percents[panelCount] = percent;
		panels[panelCount++] = UIFactory.getLabel(statusBar, "", 0, UIFactory.getColorConstants().getLightGray(), UIFactory.getColorConstants().getBlack(), UIFactory.getFont(fontName, 0, 10), false, 3, x, y, w, h);
		panels[panelCount - 1].setBackstyle(0);
		statusBar.setShape(panels[panelCount - 1], x, y, w, h);
		statusBar.setComponentLeft(panels[panelCount - 1], x);
		statusBar.setComponentTop(panels[panelCount - 1], y);
		statusBar.setComponentWidth(panels[panelCount - 1], w);
		statusBar.setComponentHeight(panels[panelCount - 1], h);
	}

	public void setStatusPanelText(int idx, String text)
	{
		// idx must be below panelCount, or the slot is null or out of range. After the caption
		// changes, pending events are pumped through both UIFactory and the native layer before
		// the method returns.
		panels[idx].setCaption(text);
		UIFactory.doEvents();
		NativeFunctions.getInstance().doEvents();
	}

	public void setWidth(int newWidth)
	{
		statusBar.getIPanel().setSize(newWidth, statusBar.getIPanel().getHeight());
		width = newWidth;
		// x grows by each label's width after that label is resized, because the update step runs
		// after the body, so labels stay packed: at width 600, shares of 0.5 and 0.25 give widths
		// 298 and 148 at x 0 and 298.
		for (int i = 0, x = 0; i < panelCount; x += panels[i++].getWidth())
		{
			// Each panel keeps its percent share of the new width.
			panels[i].setWidth((int)(percents[i] * width) - 2);
			statusBar.setComponentLeft(panels[i], x);
		}
		statusBar.repaint();
	}

	public void clear()
	{
		for (int i = 0; i < panelCount; i++)
		{
			// Only slots below panelCount are visited; captions are emptied but the labels stay in
			// place.
			if (panels[i] != null)
				panels[i].setCaption("");
		}
	}

}
