package de.renvivex.java.stringresgen.model.input;

import jxl.Cell;
import jxl.Sheet;

/**
 * Model class for a table to get each value by just giving its
 * coordinates as int
 * 
 * 
 */
public class XLTableModel extends AbsTableModel {
	private static final long serialVersionUID = 1L;

	private Sheet mSheet;

	/**
	 * 
	 * @param sheet
	 *            the sheet containing the Table with the strings
	 */
	public XLTableModel(Sheet sheet) {
		mSheet = sheet;
	}

	/**
	 * 
	 * @return the number of the columns of the table
	 */
	@Override
	public int getColumnCount() {
		return mSheet.getColumns();
	}

	/**
	 * 
	 * @return the number of the rows of the table
	 */
	@Override
	public int getRowCount() {
		return mSheet.getRows();
	}

	/**
	 * get the value at the coordinates you wished
	 * 
	 * @param row
	 *            the row number
	 * @param column
	 *            the column number
	 * @return the value as String
	 */
	@Override
	public Object getValueAt(int row, int column) {
		// JXL takes the column first, then the row, the reverse of this method's parameters.
		Cell cell = mSheet.getCell(column, row);
		// The cell's contents come back as text, so numbers arrive as strings too.
		return cell.getContents();
	}
}
