/*
 * An invoice window built on the library: a transaction with the default menus, a two-panel status
 * bar and a four-column subfile of Line elements read from packed ints, which main passes as a
 * count followed by product, quantity and price for each line. The window is its subfile's flow,
 * so every validated cell recomputes the total shown in the second status panel. Confirm packs the
 * lines and prints them back from the packed bytes.
 */
package example;

import com.genexus.*;
import com.genexus.ui.*;
import com.genexus.uifactory.IComponent;

/** The library's caller: an invoice window */
public class Invoice extends GXTransaction implements GXSubfileFlow
{
	GXStatusBar statusBar;
	GXSubfileTRN lines;

	/** Product, quantity and price; the amount is quantity times price */
	static class Line extends GXSubfileElement
	{
		/**
		 * Product, quantity and price at indexes 0, 1 and 2.
		 */
		int[] values = new int[3];

		public void setField(int col, GXComponent component)
		{
			if (col < 3)
				values[col] = component.getValue().matches("\\d{1,9}") ? Integer.parseInt(component.getValue()) : 0;
		}

		/**
		 * An empty line shows blank in every column; column 3 shows quantity times price, e.g. 2 ×
		 * 150 = 300.
		 */
		public void setColumn(GXComponent component, int col) { component.setValue(isEmpty() ? "" : "" + (col < 3 ? values[col] : values[1] * values[2])); }
		/**
		 * Orders by the difference of the column's values; Amount compares equal.
		 */
		public int compareTo(GXSubfileElement element, int col) { return col < 3 ? values[col] - ((Line)element).values[col] : 0; }
		/**
		 * Empty only when product, quantity and price are all zero.
		 */
		public boolean isEmpty() { return (values[0] | values[1] | values[2]) == 0; }

		public void getData(GXParameterUnpacker unpacker)
		{
			for (int i = 0; i < 3; i++)
				values[i] = unpacker.readInt();
		}

		public void sendData(GXParameterPacker packer)
		{
			for (int value : values)
				packer.writeInt(value);
			// After the three values come the deleted and inserted flags as 1 or 0, five ints a
			// line in the order Confirm reads them.
			packer.writeInt(isDeleted());
			packer.writeInt(isInserted() ? 1 : 0);
		}

		public Object clone() throws CloneNotSupportedException
		{
			Line line = (Line)super.clone();
			// Copies the array so the clone and the original do not share values.
			line.values = values.clone();
			return line;
		}
	}

	Invoice(byte[] data)
	{
		super("Invoice", 420, 200);
		new GXMenuBarDefaultTRN(this);
		statusBar = new GXStatusBar(0, 200, 400, GXStatusBar.STATUSBAR_HEIGHT, true, this);
		statusBar.addStatusPanel(0.25);
		statusBar.addStatusPanel(0.75);
		// Amount is the only column not accepted, so its cells take no typing.
		lines = new GXSubfileTRN(this, new GXColumnDefinition[] {new GXColumnDefinition("Product", 100, true), new GXColumnDefinition("Quantity", 90, true),
			new GXColumnDefinition("Price", 90, true), new GXColumnDefinition("Amount", 100, false)}, 8, 20, getGXPanel(), 10, 10, 400, 180, 20);
		lines.readData(new GXParameterUnpacker(data));
		// The first status panel shows the mode, INS unless changed.
		statusBar.setStatusPanelText(0, Gx_mode);
		// Computes the starting total before any cell is edited.
		isValid(null, 0);
	}

	static byte[] pack(int... values)
	{
		GXParameterPacker packer = new GXParameterPacker();
		for (int value : values)
			packer.writeInt(value);
		return packer.toByteArray();
	}

	public static void main(String[] args)
	{
		// Three lines: 101 with 2 at 150, 102 with 1 at 990, 103 with 5 at 20, for a total of 300
		// + 990 + 100 = 1390.
		Invoice invoice = new Invoice(pack(3, 101, 2, 150, 102, 1, 990, 103, 5, 20));
		invoice.getForm().pack();
		invoice.getForm().setVisible(true);
		invoice.lines.setFocus();
	}

	public GXSubfileElement getNewSubfileElement() { return new Line(); }
	/**
	 * Overrides the workpanel's empty handler to report in the first status panel.
	 */
	public void deleteLineHandler(IComponent subfile) { statusBar.setStatusPanelText(0, "Line deleted"); }

	public void isValid(GXSubfileElement element, int col)
	{
		// Sums quantity times price over lines not deleted; main's data gives 1390.
		int total = 0;
		for (int i = 0; i < lines.getDataRows(); i++)
		{
			Line line = (Line)lines.elementAt(i);
			total += line.isDeleted() == 0 ? line.values[1] * line.values[2] : 0;
		}
		statusBar.setStatusPanelText(1, "Total: " + total);
		lines.refreshLineValue(element);
	}

	/** Confirm prints the lines as they are sent */
	public boolean menuActionPerformed(String id)
	{
		// Other ids go to the workpanel, which closes, exits, arranges or cascades, or returns
		// false.
		if (!id.equals("gx_confirm"))
			return super.menuActionPerformed(id);
		lines.getCurrentElement();
		GXParameterPacker packer = new GXParameterPacker();
		lines.writeData(packer);
		GXParameterUnpacker unpacker = new GXParameterUnpacker(packer.toByteArray());
		// Reads the count, then five ints per line; Java evaluates the concatenation left to
		// right, so the reads follow the packed order, e.g. "101: 2 at 150".
		for (int i = unpacker.readInt(); i > 0; i--)
			System.out.println(unpacker.readInt() + ": " + unpacker.readInt() + " at " + unpacker.readInt()
				+ (unpacker.readInt() == 1 ? ", deleted" : "") + (unpacker.readInt() == 1 ? ", inserted" : ""));
		return true;
	}
}
