/*
 * An editable transaction grid that keeps its rows in memory. It loads and saves rows through
 * parameter streams, snapshots each added row as its original, and lets the user mark rows deleted
 * or append new ones. startLoad clears everything, readData or addElement fills the rows, and
 * endLoad moves to the top row, guarantees at least one line, and keeps a copy of the first row in
 * lastElement. canAddLines and getCurrentElement compare the last row with lastElement to tell
 * whether the user changed it. getItemCount trims trailing empty rows, so counts and writeData
 * never include them.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.uifactory.IAdjustmentEvent;

public class GXSubfileTRN extends GXSubfileBase
{
	public GXSubfileTRN(GXSubfileFlow Flow, GXColumnDefinition[] columnDef, int rows,
			    int hdrh, GXPanel parent, int left, int top, int w,
			    int h, int rowh)
          {
             super(Flow, columnDef, rows, hdrh, parent, left, top, w, h, rowh);
          }

	protected void autoRefresh()
	{
	}

	public void refresh()
	{
	}

	public GXSubfileElement  getCurrentElement()
      {
         // A negative row with data present yields the last row. A valid row first has the edit
         // cell's value copied into it. Any other position with data also yields the last row, and
         // with no data the result is null.
         if (currentDataPoint.getRow() < 0 && subfData.size() > 0)
         {
            return getElementAt(subfData.size()-1);
         }
         else if(inValidRow())
         {
            GXSubfileElement selectedElement = getSelectedElement();
            selectedElement.setField(currentDataPoint.col, rowCells[currentDataPoint.col].getGXComponent());
            //if the currently selected existing (not new) item is the last one
            //and it was modified by the user the proper flags are set
            if(currentDataPoint.row == getDataRows()-1 && lastElement != null && selectedElement.compareTo(lastElement, currentDataPoint.col)!= 0)
               selectedElement.setUserModified(true);
            return selectedElement;
         } 
	 else if (!inValidRow() && subfData.size() > 0)
         {
            return getElementAt(subfData.size()-1);
         }
         else
         {
            return null;
         }

      }

	//a variation of getCurrentElement that does not call setField
	GXSubfileElement  getCurrentElementNoSet()
      {
		// Unlike getCurrentElement, a non-negative invalid row returns null instead of the last
		// row, and the edit cell is never copied in.
		if (currentDataPoint.getRow() < 0 && subfData.size() > 0)
		{
	 		return getElementAt(subfData.size()-1);
		}
		else if(inValidRow())
		{
	    	return getSelectedElement();
		}
		else
		{
	   		return null;
		}
	}

	public void addElement(GXSubfileElement element)
	{
		super.addElement(element);
		try
		{
			// The clone is stored as the row's original for later comparison; if cloning is not
			// supported, the exception is dropped and this call sets no original.
			element.setOriginal((GXSubfileElement) element.clone());
		}
		catch(CloneNotSupportedException e){}
	}

	protected boolean isRefreshKeep()
	{
		return false;
	}

	protected void deleteLine()
	{
		if (inValidRow())
		{
			if (parentWorkpanel != null)
			{
				// The handler runs only when a row is being marked deleted, while undeleting runs
				// validation instead; either way, this happens before the flag flips on the next
				// line.
				if (getSelectedElement().isDeleted() == 0)
					parentWorkpanel.deleteLineHandler(getIComponent());
				else
					validateSubfileElement();
            }
			// Toggles the flag: a row with isDeleted() == 0 becomes deleted, and a deleted row
			// becomes undeleted.
			getSelectedElement().setDeleted(getSelectedElement().isDeleted() == 0);
			repaint();
		}

	}

	protected void  setSelectionDeleted()
	{
		// Nothing is toggled in display mode or when there is no work panel.
		if (wkp == null || ((GXTransaction)wkp).Gx_mode.equals("DSP"))
			return;
		boolean AreSelected=false;
		for(int I = 0; I < getDataRows(); I++)
		{
			GXSubfileElement currElem = getElementAt(I);
			if (currElem.isSelected())
			{
				AreSelected=true;
				if (parentWorkpanel != null)
				{
					if (currElem.isDeleted() == 0)
						parentWorkpanel.deleteLineHandler(getIComponent());
					else
						validateSubfileElement();
				}
				currElem.setDeleted(currElem.isDeleted() == 0);
			}
		}
		// With no rows selected, only the current line is toggled, through deleteLine.
		if (!AreSelected)
		{
			deleteLine();
		}
		else
		{
			repaint();
		}
	}

	public boolean loaderEof()
	{
		return true;
	}

	public void  refreshLineValue(GXSubfileElement element)
	{
		// A negative reference is ignored. Otherwise the element replaces the stored row and, if
		// that row is on screen, is repainted at its screen offset: reference 12 with firstLine 10
		// paints screen row 2.
		if (element != null && element.getReference()>=0)
		{
			subfData.setElementAt(element, element.getReference());
			if (isLineVisible(element.getReference()))
			{
				element.setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
				paintRow(element.getReference()-currentDataPoint.firstLine);
			}
		}
	}

	public void setFocus()
	{
		// When the first column does not accept input, focus moves to the first accepting column
		// of the current row, and that cell is validated.
		if (!columns[0].isAccepted())
		{
			for (int i = 0; i < columns.length; i++)
			{
				if (columns[i].isAccepted())
				{
					setFocus(currentDataPoint.getRow(), i);
					executeIsValid(currentDataPoint);
					break;
				}
			}
		}
		setVisibleColumns();
		repaint();
		// The cursor-visibility flag is saved and restored around hideEdit, so only the editor is
		// hidden.
		boolean oldCursorVisible = isCursorVisible;
		hideEdit();
		isCursorVisible = oldCursorVisible;
		if (!inValidRow())
         setCurrentPosition(new DataPoint(0, 0, 0, 0));

		m_Panel.requestFocus();
		if(subfData.size() > 0)
			setEditVisible();
	}

	public void  readData(GXParameterUnpacker gxu)
	{
		startLoad();
		// The stream holds a count followed by that many rows, matching writeData; each row goes
		// through addElement, so it also gets an original snapshot.
		int size = gxu.readInt();
		for (int i = 0 ; i < size ; i++)
		{
			GXSubfileElement el = flow.getNewSubfileElement();
			el.getData(gxu);
			addElement(el);
		}

		endLoad();
	}

	public void  writeData(GXParameterPacker gxp)
	{
		// getItemCount trims trailing empty rows before the count is written, so the loop's
		// repeated calls return the same size.
		gxp.writeInt(getItemCount());
		for (int i = 0 ; i < getItemCount() ; i++)
		{
			((GXSubfileElement)subfData.elementAt(i)).sendData(gxp);
		}
	}

	public void startLoad()
	{
		hideEdit();
		// Must run before rows are loaded: it drops all rows, the selection count and the cell
		// contents, and resets both positions to the origin.
		subfData.removeAllElements();
		selectionCount = 0;
		for (int i = 0; i < rowCells.length; i++)
		{
			rowCells[i].Clear();
		}

		currentDataPoint = new DataPoint(0, 0, 0, 0);
		currentScreenPoint = new ScreenPoint(0, 0, 0, 0);

	}

	public void  endLoad(GXSubfileElement newElement)
	{
		changeCurrentCell(moveTop(), setFocusCalled);
		repaint();
		// An empty grid gets one line, either the supplied element or a fresh one from the flow.
		if(getItemCount() == 0)
      {
         if(newElement != null)
            addNewLine(newElement);
         else
		      addNewLine();
      }
		try                           
		{
         // A copy of the first row becomes the baseline for change checks; any failure, including
         // a failed clone, leaves lastElement null.
         lastElement = (GXSubfileElement)getElementAt(0).clone();
      }
		catch (Exception e)
      {
         lastElement = null;
      }
      
		if(getSelectedElement() != null)
		{
         getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);      
      }
      
	}
	public void endLoad()
		{
			endLoad(null);
		}

	public int getItemCount()
	{
		// Removes empty rows from the end only, stopping at the first non-empty one and
		// decrementing selectionCount for each removed selected row: rows A, empty, B, empty,
		// empty leave 3.
		for (int i = subfData.size() - 1; i >= 0; i--)
			if (((GXSubfileElement)subfData.elementAt(i)).isEmpty())
			{
				if(elementAt(i).isSelected())
					selectionCount--;
				subfData.removeElementAt(i);
			}
			else
				break;
		return subfData.size();
	}

	public GXSubfileElement  elementAt(int idx)
	{
		return (GXSubfileElement)subfData.elementAt(idx);
	}

	protected DataPoint  rowDown()
	{
		return moveDown(1);
	}

	protected DataPoint  pageDown()
	{
		return moveDown(vbarVert.getBlockIncrement());
	}

	public void adjustmentValueChanged(IAdjustmentEvent e)
	{

		// While isManualScrolling is set, one event is swallowed and the flag is cleared.
		if (isManualScrolling)
		{
	  		isManualScrolling = false;
	  		return;
		}
		int firstPos = currentDataPoint.firstLine;
		switch(e.getAdjustmentType())
		{
			case 1:
	  			hideEdit(); moveTo(1, false, false);
	  			break;
			case 2:
	 		case 601:
	  			hideEdit(); moveTo(3, false, false);
		  		break;

			case 3:
	  			moveTo(4, false, false);
	  			break;
			case 4:
	  			moveTo(2, false, false);
	  			break;
	 		case 5:
			case 200:
				// The scrollbar value becomes the first visible row, clamped so the last screen
				// stays full: 50 rows with 10 on screen and a value of 45 give 40. track is true
				// only during setCurrentPosition.
				firstPos = vbarVert.getValue();
				if (firstPos + getScreenRows() >= getDataRows())
					firstPos = getDataRows() - getScreenRows();

				hideEdit();
				track = true;
				setCurrentPosition(new DataPoint(firstPos, currentDataPoint.col, firstPos, currentDataPoint.firstColumn));
				track = false;
				if (inValidRow())
					getSelectedElement().setColumn(rowCells[currentDataPoint.col].getGXComponent(), currentDataPoint.col);
				break;
		}
	}

	protected boolean  canAddLines()
   {
		// A disabled grid never adds lines and an empty one always may. Otherwise the last row
		// must be non-empty, or be the current row and differ from lastElement in the current
		// column.
		if (getEnabled() == 0)
			return false;

		if (getDataRows() == 0)
			return true;
		return !((GXSubfileElement)subfData.elementAt(getDataRows() - 1)).isEmpty() ||
					((lastElement != null) &&
                (currentDataPoint.row == getDataRows() - 1) &&
                (((GXSubfileElement)subfData.elementAt(getDataRows() - 1)).compareTo(lastElement, currentDataPoint.col) != 0));
   }

  	protected boolean canDelContent()
	{
		return false;
    }

	protected boolean canMoveDownAutomatically()
   {
      // Moving down needs either room to add a line or a row below the current one.
      return canAddLines() || currentDataPoint.row < getDataRows() - 1;
   }

	protected void addNewLine()
	{
		addNewLine(flow.getNewSubfileElement());
	}

	protected void addNewLine(GXSubfileElement newElement)
	{
		// The original snapshot is taken inside addElement, before the row is marked inserted.
		addElement(newElement);
		newElement.setInserted();
		repaint();
	}

	protected void deleteNewLine(GXSubfileElement e)
	{

	}

	public boolean shiftSelectsRange()
	{
		return false;
	}
}
