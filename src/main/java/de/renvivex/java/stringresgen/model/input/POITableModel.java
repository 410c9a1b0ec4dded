package de.renvivex.java.stringresgen.model.input;

import org.apache.poi.hssf.util.CellReference;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

public class POITableModel extends AbsTableModel {
	private static final long serialVersionUID = 1L;

	private Sheet mSheet;

	/**
	 * 
	 * @param sheet
	 *            the sheet containing the Table with the strings
	 */
	public POITableModel(Sheet sheet) {
		mSheet = sheet;
	}

	/**
	 * 
	 * @return the number of the columns of the table
	 */
	@Override
	public int getColumnCount() {
		// The widest row wins. getLastCellNum is one past the last cell index, and absent rows are
		// skipped.
		int count = 0;
		for (int i = 0; i < getRowCount(); i++) {
			Row row = mSheet.getRow(i);
			if (row != null)
				if (count < row.getLastCellNum())
					count = row.getLastCellNum();
		}

		return count;
	}

	/**
	 * 
	 * @return the number of the rows of the table
	 */
	@Override
	public int getRowCount() {
		// getLastRowNum is 0-based, so +1 gives the count. A result of 0 is read as an empty
		// sheet, which also gives 0 for a sheet whose only row is the first.
		return mSheet.getLastRowNum() == 0 ? 0 : mSheet.getLastRowNum() + 1;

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

		CellReference cellReference = new CellReference(row, column);

		Row sheetRow = mSheet.getRow(cellReference.getRow());
		// Missing rows and cells yield "" rather than null.
		if (sheetRow == null)
			return "";
		Cell cell = sheetRow.getCell(cellReference.getCol());
		if (cell != null) {
			// Forces the cell to text so numeric cells can be read as a String; this changes the
			// cell in the loaded sheet.
			cell.setCellType(Cell.CELL_TYPE_STRING);
			return cell.getStringCellValue();
		} else
			return "";
	}
}
