/*
 * Draws a scrolling grid of data lines: a fixed set of read-only screen cells shows the lines from
 * currentDataPoint.firstLine down, and one row of edit cells lies over the current line while the
 * cursor is visible. Moving the cursor hides the edit row, which writes the edited cell back to
 * its element and calls the flow's isValid, then clamps firstLine so the new line is on screen,
 * repaints and shows the edit row again. Subclasses supply line movement, adding and deleting
 * lines and scrollbar handling.
 */
package com.genexus.ui;

import static java.awt.event.KeyEvent.*;
import java.awt.event.*;
import java.util.Vector;
import com.genexus.uifactory.*;

public abstract class GXSubfileBase
{
	protected GXSubfileFlow flow;
	protected GXColumnDefinition[] columns;
	/**
	 * Lines in display order; each element's reference is its index at the time it was added.
	 */
	protected Vector subfData = new Vector();
	protected DataPoint currentDataPoint = new DataPoint(0, 0, 0, 0);
	protected ScreenPoint currentScreenPoint;
	protected GXSubfileElement lastElement;
	protected GXWorkpanel wkp, parentWorkpanel;
	/**
	 * One edit per column, all shown together over the current line; only these carry the key
	 * listener.
	 */
	protected GXSubfileCell[] rowCells;
	protected IPanel m_Panel;
	protected IScrollbar vbarVert;
	/**
	 * Tracks ctrl-click toggles: +1 when a line becomes selected, -1 when its selection is
	 * cleared.
	 */
	protected int selectionCount;
	/**
	 * While track is set, repaint leaves the scrollbar's values as they are.
	 */
	protected boolean isCursorVisible, isManualScrolling, track, setFocusCalled;
	private ILabel[] header;
	private GXComponent[][] cells;
	private int hdrh, rowh, enabled = 1;

	private KeyListener keys = new KeyAdapter()
	{
		public void keyPressed(KeyEvent e)
		{
			// && binds tighter than ||, so Enter moves down only when canMoveDownAutomatically is
			// true while Down always does; the codes 1 to 4 are those moveTo takes.
			int key = e.getKeyCode(), move = key == VK_DOWN || key == VK_ENTER && canMoveDownAutomatically() ? 1
				: key == VK_PAGE_DOWN ? 2 : key == VK_UP ? 3 : key == VK_PAGE_UP ? 4 : 0;
			if (move > 0)
				moveTo(move, true, false);
			else if (key == VK_DELETE && e.isControlDown())
			{
				// Consumed so the text field does not also act on the key.
				e.consume();
				setSelectionDeleted();
			}
		}
	};

	/** Mouse and focus on a cell; row is its screen row, -1 in the edit row */
	private class Cell extends MouseAdapter implements FocusListener
	{
		private int row, col;

		Cell(GXComponent cell, int row, int col)
		{
			this.row = row;
			this.col = col;
			m_Panel.add(cell.edit);
			cell.edit.addMouseListener(this);
			cell.edit.addFocusListener(this);
		}

		public void mousePressed(MouseEvent e)
		{
			int line = row < 0 ? currentDataPoint.row : currentDataPoint.firstLine + row;
			// Clicks on blank rows below the data do nothing.
			if (line < 0 || line >= getDataRows())
				return;
			GXSubfileElement element = getElementAt(line);
			// Ctrl toggles the line's selection without moving the cursor; a plain click on a
			// screen cell makes that line current, keeping the current column when the clicked one
			// is not accepted. A plain click on the edit row does nothing here.
			if (e.isControlDown())
			{
				element.setSelected(!element.isSelected());
				selectionCount += element.isSelected() ? 1 : -1;
				repaint();
			}
			else if (row >= 0)
				changeCurrentCell(at(line, columns[col].isAccepted() ? col : currentDataPoint.col), true);
		}

		public void focusGained(FocusEvent e)
		{
			// Fires when focus moves to another editable cell of the edit row; the old column is
			// validated before col changes, since executeIsValid reads the edit of
			// currentDataPoint.col.
			if (isCursorVisible && col != currentDataPoint.col)
			{
				executeIsValid(currentDataPoint);
				currentDataPoint.col = col;
			}
		}

		public void focusLost(FocusEvent e) {}
	}

	public GXSubfileBase(GXSubfileFlow flow, GXColumnDefinition[] columns, int rows, int hdrh, GXPanel parent, int left, int top, int w, int h, int rowh)
	{
		this.flow = flow;
		this.columns = columns;
		this.hdrh = hdrh;
		this.rowh = rowh;
		// Both workpanel fields come from the parent panel, which GXWorkpanel links to itself on
		// its content panel.
		wkp = parentWorkpanel = parent.workpanel;
		// The GXPanel wraps m_Panel so getLabel can add the headers to it.
		GXPanel panel = new GXPanel(m_Panel = UIFactory.getPanel(), w, h);
		parent.getIPanel().add(m_Panel);
		m_Panel.setBounds(left, top, w, h);
		rowCells = new GXSubfileCell[columns.length];
		header = new ILabel[columns.length];
		cells = new GXComponent[rows][columns.length];
		for (int c = 0; c < columns.length; c++)
		{
			// Added before the cells of its column, the edit cell lies over them
			new Cell(rowCells[c] = new GXSubfileCell(UIFactory.getEdit(columns[c].isAccepted())), -1, c);
			// Hidden until setEditVisible places it over the current line.
			rowCells[c].edit.setVisible(false);
			rowCells[c].edit.addKeyListener(keys);
			// Header bounds are set later by setVisibleColumns.
			header[c] = UIFactory.getLabel(panel, columns[c].title, 1, 0xC0C0C0, 0, null, false, 3, 0, 0, 0, 0);
			header[c].setBackstyle(1);
			for (int r = 0; r < rows; r++)
				new Cell(cells[r][c] = new GXComponent(UIFactory.getEdit(false)), r, c);
		}
		// Added after every cell, so it is the last child of m_Panel.
		m_Panel.add(vbarVert = UIFactory.getScrollbar(this::adjustmentValueChanged));
		// At the right edge, below the header and as tall as the screen rows; a block increment of
		// one screen is also the page-up step in moveTo.
		vbarVert.setBounds(w - 16, hdrh, 16, rows * rowh);
		vbarVert.setBlockIncrement(rows);
		// Cells and headers get their bounds here, before the first repaint.
		setVisibleColumns();
		repaint();
	}

	protected abstract DataPoint rowDown();
	protected abstract DataPoint pageDown();
	protected abstract boolean canAddLines();
	protected abstract void addNewLine();
	protected abstract boolean canMoveDownAutomatically();
	protected abstract void setSelectionDeleted();
	public abstract void adjustmentValueChanged(IAdjustmentEvent e);

	/**
	 * Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside the lines.
	 */
	public GXSubfileElement getElementAt(int i) { return (GXSubfileElement)subfData.elementAt(i); }
	public int getDataRows() { return subfData.size(); }
	public int getScreenRows() { return cells.length; }
	public boolean inValidRow() { return currentDataPoint.row >= 0 && currentDataPoint.row < getDataRows(); }
	public GXSubfileElement getSelectedElement() { return inValidRow() ? getElementAt(currentDataPoint.row) : null; }
	public IComponent getIComponent() { return m_Panel; }
	public int getEnabled() { return enabled; }
	public void setEnabled(int enabled) { this.enabled = enabled; }
	public boolean isLineVisible(int line) { return line >= currentDataPoint.firstLine && line < currentDataPoint.firstLine + getScreenRows(); }
	/**
	 * New point at the given cell, keeping the current top line and first column.
	 */
	private DataPoint at(int row, int col) { return new DataPoint(row, col, currentDataPoint.firstLine, currentDataPoint.firstColumn); }

	public void addElement(GXSubfileElement element)
	{
		// Set before adding, so it equals the element's index, e.g. 0 for the first line.
		element.reference = subfData.size();
		subfData.addElement(element);
	}

	public void repaint()
	{
		for (int r = 0; r < cells.length; r++)
			paintRow(r);
		// The scrollbar's value is the first line on screen
		if (!track)
			vbarVert.setValues(currentDataPoint.firstLine, 1, 0, getDataRows());
		// With visible 1 and maximum equal to the line count, the value runs from 0 to the last
		// line; the bar is usable only when lines outnumber screen rows, e.g. 9 lines on 8 rows.
		vbarVert.setEnabled(getDataRows() > cells.length);
		m_Panel.repaint();
	}

	public void paintRow(int screenRow)
	{
		int line = currentDataPoint.firstLine + screenRow;
		// Rows past the data are painted blank and white.
		GXSubfileElement element = line >= 0 && line < getDataRows() ? getElementAt(line) : null;
		// Deleted lines are grey and selected ones blue
		int color = element == null ? 0xFFFFFF : element.isDeleted() != 0 ? 0xC0C0C0 : element.isSelected() ? 0xB8CFE5 : 0xFFFFFF;
		for (int c = 0; c < columns.length; c++)
		{
			if (element == null)
				cells[screenRow][c].setValue("");
			else
				element.setColumn(cells[screenRow][c], c);
			// The edit cells over the current line take the same color, so a selected current line
			// stays blue under them.
			cells[screenRow][c].edit.setIBackground(color);
			if (line == currentDataPoint.row)
				rowCells[c].edit.setIBackground(color);
		}
	}

	/**
	 * Records the call in setFocusCalled, then moves there with the edit row shown.
	 */
	public void setFocus(int row, int col)
	{
		setFocusCalled = true;
		changeCurrentCell(at(row, col), true);
	}

	/**
	 * Precondition: p.row is a valid line. The edit cell of p.col is copied into that element
	 * first, so the flow's isValid sees the new value.
	 */
	public void executeIsValid(DataPoint p)
	{
		GXSubfileElement element = getElementAt(p.row);
		element.setField(p.col, rowCells[p.col]);
		flow.isValid(element, p.col);
	}

	public void validateSubfileElement() { executeIsValid(currentDataPoint); }

	public void setVisibleColumns()
	{
		// x is the sum of the earlier widths: widths 100, 90, 90 and 100 put the columns at 0,
		// 100, 190 and 280.
		for (int c = 0, x = 0; c < columns.length; x += columns[c++].width)
		{
			header[c].setBounds(x, 0, columns[c].width, hdrh);
			for (int r = 0; r < cells.length; r++)
				cells[r][c].edit.setBounds(x, hdrh + r * rowh, columns[c].width, rowh);
		}
	}

	public void hideEdit()
	{
		// Validation runs only when the edit row was showing over a real line.
		if (isCursorVisible && inValidRow())
			executeIsValid(currentDataPoint);
		// Cleared before hiding, so focus moves caused by hiding find the cursor hidden and skip
		// validation; with four columns and col 1, the cells hide in the order 2, 3, 0, 1.
		isCursorVisible = false;
		// The current cell is hidden last, so that no other cell of the row takes the focus
		for (int i = 1; i <= rowCells.length; i++)
			rowCells[(currentDataPoint.col + i) % rowCells.length].edit.setVisible(false);
	}

	private boolean fillEdit()
	{
		// Copies every column of the current line into the edit row; without a valid line nothing
		// is copied and false is returned.
		for (int c = 0; inValidRow() && c < rowCells.length; c++)
			getSelectedElement().setColumn(rowCells[c], c);
		return inValidRow();
	}

	public void setEditVisible()
	{
		if (!fillEdit())
			return;
		// setCurrentPosition keeps this between 0 and the screen rows minus one.
		int screenRow = currentDataPoint.row - currentDataPoint.firstLine;
		for (int c = 0; c < rowCells.length; c++)
		{
			// Each edit cell takes its column header's x and width.
			rowCells[c].edit.setBounds(header[c].getX(), hdrh + screenRow * rowh, header[c].getWidth(), rowh);
			rowCells[c].edit.setVisible(true);
		}
		isCursorVisible = true;
		paintRow(screenRow);
		// The focused column equals currentDataPoint.col, so focusGained validates nothing here.
		rowCells[currentDataPoint.col].edit.requestFocus();
	}

	public void setCurrentPosition(DataPoint p)
	{
		// Clamps the top line so the row is on screen: with 8 screen rows, firstLine 0 and row 10
		// give max(min(0, 10), 3) = 3; firstLine 5 and row 2 give 2.
		p.firstLine = Math.max(Math.min(p.firstLine, p.row), p.row - getScreenRows() + 1);
		currentDataPoint = p;
		repaint();
	}

	public void changeCurrentCell(DataPoint p, boolean showEdit)
	{
		// The old cell is validated before the position changes.
		hideEdit();
		setCurrentPosition(p);
		// Without showEdit the edit row is only refilled and stays hidden.
		if (showEdit)
			setEditVisible();
		else
			fillEdit();
	}

	public DataPoint moveTop() { return at(0, currentDataPoint.col); }

	public DataPoint moveDown(int n)
	{
		// Past the end a line may be added; the result is then clamped to the last line, so row 3
		// of 3 lines with none added becomes row 2, and with no lines at all it becomes -1.
		int row = currentDataPoint.row + n;
		if (row >= getDataRows() && canAddLines())
			addNewLine();
		return at(Math.min(row, getDataRows() - 1), currentDataPoint.col);
	}

	/** move: 1 line down, 2 page down, 3 line up, 4 page up */
	public void moveTo(int move, boolean showEdit, boolean unusedFlag)
	{
		// Hiding first validates the old cell before rowDown or pageDown compute the target; the
		// hideEdit inside changeCurrentCell then finds the cursor already hidden.
		hideEdit();
		DataPoint p = move == 1 ? rowDown() : move == 2 ? pageDown() : at(Math.max(0, currentDataPoint.row - (move == 3 ? 1 : vbarVert.getBlockIncrement())), currentDataPoint.col);
		changeCurrentCell(p, showEdit);
	}
}
