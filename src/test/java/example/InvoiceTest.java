/*
 * Drives an Invoice window through its Swing widgets. Menus, toolbar buttons, status panels,
 * subfile cells and the scrollbar are reached by their index in their containers, and keys, clicks
 * and scroll events are delivered to them directly. Each test starts from a window with two lines,
 * 101 with 2 at 150 and 102 with 1 at 990.
 */
package example;

import static java.awt.event.AdjustmentEvent.*;
import static java.awt.event.KeyEvent.*;
import static org.junit.Assert.*;
import java.awt.*;
import java.awt.event.*;
import javax.swing.*;
import org.junit.Test;
import com.genexus.*;

public class InvoiceTest
{
	/**
	 * JUnit 4 builds a new test instance for each test, so each test gets a fresh window.
	 */
	private Invoice invoice = new Invoice(Invoice.pack(2, 101, 2, 150, 102, 1, 990));

	private JMenuBar menus() { return ((JFrame)invoice.getForm()).getJMenuBar(); }
	/**
	 * Status panels are JLabels in the status bar's Swing container, in the order they were added.
	 */
	private JLabel panel(int i) { return (JLabel)((Container)invoice.statusBar.getUIPeer()).getComponent(i); }
	// Each column has its edit cell (row -2), its title and its 8 cells; then comes the scrollbar
	private Component grid(int i) { return ((Container)invoice.lines.getIComponent()).getComponent(i); }
	/**
	 * Index is col × 10 + 2 + row: cell(0, 1) is child 12, cell(-2, 1) the edit cell at 10, and
	 * cell(7, 3) child 39, just before the scrollbar at 40.
	 */
	private JTextField cell(int row, int col) { return (JTextField)grid(col * 10 + 2 + row); }
	private String deleted() { return "" + invoice.lines.elementAt(0).isDeleted() + invoice.lines.elementAt(1).isDeleted(); }
	private void load(int... values) { invoice.lines.readData(new GXParameterUnpacker(Invoice.pack(values))); }
	/**
	 * Dispatched straight to the AWT scrollbar, which calls its adjustment listener at once with
	 * the given type.
	 */
	private void scroll(int type) { grid(40).dispatchEvent(new AdjustmentEvent((Scrollbar)grid(40), ADJUSTMENT_VALUE_CHANGED, type, 0)); }

	private void press(int key, int modifiers)
	{
		// grid(0) is column 0's edit cell; all edit cells share the subfile's key listener, and
		// calling it directly bypasses the event queue.
		for (KeyListener l : grid(0).getKeyListeners())
			l.keyPressed(new KeyEvent(grid(0), KEY_PRESSED, 0, modifiers, key, CHAR_UNDEFINED));
	}

	private void click(int row, int col, int modifiers)
	{
		// MOUSE_PRESSED with the given modifiers reaches the cell's mousePressed handler in
		// GXSubfileBase.
		cell(row, col).dispatchEvent(new MouseEvent(cell(row, col), MouseEvent.MOUSE_PRESSED, 0, modifiers, 1, 1, 1, false));
	}

	@Test(expected = IllegalArgumentException.class)
	public void statusPanelsLieSideBySideKeepTheirSharesAndAreAtMostFive()
	{
		invoice.statusBar.setWidth(800);
		// Now three panels; the loop's third addition would be the sixth panel and is expected to
		// throw IllegalArgumentException.
		invoice.statusBar.addStatusPanel(0.1);
		assertEquals(new Rectangle(198, 0, 598, 20), panel(1).getBounds());
		assertEquals(new Rectangle(796, 0, 78, 20), panel(2).getBounds());
		// Clearing empties the panel texts.
		invoice.statusBar.clear();
		assertEquals("", panel(0).getText() + panel(1).getText());
		for (int i = 0; i < 3; i++)
			invoice.statusBar.addStatusPanel(0.1);
	}

	@Test
	public void menusShowTheirCaptionsAndHandTheirIdsToTheWindow()
	{
		StringBuilder ids = new StringBuilder();
		// Records every id that reaches the window before the usual handling.
		invoice = new Invoice(Invoice.pack(0))
		{
			public boolean menuActionPerformed(String id)
			{
				ids.append(id + " ");
				return super.menuActionPerformed(id);
			}
		};
		for (int i = 0; i < menus().getMenuCount(); i++)
			ids.append(menus().getMenu(i).getText() + " ");
		// pack makes the frame displayable, so the final check shows that gx_close disposed it.
		invoice.getForm().pack();
		// Menu 3 is Actions; its first item sends gx_confirm.
		menus().getMenu(3).getItem(0).doClick();
		// Cut, copy, paste, a separator, then refresh
		((AbstractButton)((Container)((JFrame)invoice.getForm()).getContentPane().getComponent(0)).getComponent(4)).doClick();
		// File's second item sends gx_close.
		menus().getMenu(0).getItem(1).doClick();
		assertEquals("File Edit View Actions Help gx_confirm gx_refresh gx_close ", ids.toString());
		assertFalse(((JFrame)invoice.getForm()).isDisplayable());
	}

	@Test
	public void theWindowMenuListsAndCascadesTheOpenWindows()
	{
		Invoice first = invoice;
		// The second window is built while MDI_FORMS is "1"; the setting is removed right after
		// because the preferences are static and shared by every window and test.
		Application.getClientPreferences().setProperty("MDI_FORMS", "1");
		invoice = new Invoice(Invoice.pack(0));
		Application.getClientPreferences().remove("MDI_FORMS");
		// Both must be visible, since getForms lists only visible factory frames.
		first.getForm().setVisible(true);
		invoice.getForm().setVisible(true);
		JMenu window = menus().getMenu(4);
		// Selecting the menu fires its opening listener, which rebuilds the window entries.
		window.setSelected(true);
		// Arrange, Cascade, the separator and the two windows
		assertEquals("Invoice", window.getItem(4).getText());
		// Cascade places the second listed window, the one created second, at (24, 24).
		window.getItem(1).doClick();
		assertEquals(new Point(24, 24), ((Component)invoice.getForm()).getLocation());
	}

	@Test
	public void linesLoadAndSaveWithoutTrailingEmptyLines()
	{
		// Three lines, the last two all zero.
		load(3, 101, 2, 150, 0, 0, 0, 0, 0, 0);
		GXParameterPacker packer = new GXParameterPacker();
		invoice.lines.writeData(packer);
		// One line is written: count 1, then 101, 2 and 150, not deleted and not inserted; the
		// trailing empty lines are left out.
		assertArrayEquals(Invoice.pack(1, 101, 2, 150, 0, 0), packer.toByteArray());
		load(0);
		// Loading no lines still leaves the subfile with one line.
		assertEquals(1, invoice.lines.getDataRows());
	}

	@Test
	public void ctrlDeleteTogglesTheCurrentOrTheSelectedLinesButNotInDisplayMode()
	{
		press(VK_DELETE, CTRL_DOWN_MASK);
		assertEquals("10", deleted());
		assertEquals("Line deleted", panel(0).getText());
		press(VK_DELETE, CTRL_DOWN_MASK);
		click(1, 0, CTRL_DOWN_MASK);
		press(VK_DELETE, CTRL_DOWN_MASK);
		assertEquals("01", deleted());
		assertNotEquals(cell(0, 0).getBackground(), cell(1, 0).getBackground());
		// In display mode the press changes nothing.
		invoice.Gx_mode = "DSP";
		press(VK_DELETE, CTRL_DOWN_MASK);
		assertEquals("01", deleted());
	}

	@Test
	public void editsReachTheLineAndTheRulesAndDownAddsALineOnlyWhenAllowed()
	{
		click(0, 1, 0);
		// cell(-2, 1) is the edit cell for Quantity.
		cell(-2, 1).setText("5");
		invoice.lines.setEnabled(0);
		press(VK_ENTER, 0);
		assertEquals("750", cell(0, 3).getText());
		assertEquals("Total: 1740", panel(1).getText());
		press(VK_DOWN, 0);
		press(VK_ENTER, 0);
		cell(-2, 1).setText("7");
		assertEquals(7, ((Invoice.Line)invoice.lines.getCurrentElement()).values[1]);
		invoice.lines.setEnabled(1);
		press(VK_DOWN, 0);
		// With enabled set to 1, Down past the last line adds a third line.
		assertEquals(3, invoice.lines.getDataRows());
	}

	@Test
	public void theScrollbarPagesAndADragPastTheEndKeepsTheLastPageFull()
	{
		int[] values = new int[37];
		// Only products are set: line i gets 100 + i, with quantity and price left at 0.
		for (int i = 0; i < 12; i++)
			values[1 + 3 * i] = 100 + i;
		values[0] = 12;
		load(values);
		// AWT's BLOCK_INCREMENT is a page down; with eight screen rows the current line moves from
		// 0 to 8.
		scroll(BLOCK_INCREMENT);
		assertEquals(8, invoice.lines.getCurrentElement().getReference());
		((Scrollbar)grid(40)).setValue(10);
		// Scrollbar.setValue fires no event, so TRACK is sent by hand with the value already at
		// 10; a top line of 10 would leave rows blank, and the screen starts at 12 − 8 = 4
		// instead.
		scroll(TRACK);
		assertEquals("104", cell(0, 0).getText());
		assertEquals("111", cell(7, 0).getText());
	}
}
