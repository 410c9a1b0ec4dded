/*
 * Adapts an Apache POI Workbook to AbsWorkbookModel: sheet names are listed in sheet index order,
 * and a sheet looked up by name is wrapped in a new POITableModel, or null when absent.
 */
package de.renvivex.java.stringresgen.model.input;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

public class POITableWorkbookModel extends AbsWorkbookModel {

	private Workbook mWorkbook;

	public POITableWorkbookModel(Workbook workbook) {
		mWorkbook = workbook;
	}

	@Override
	public AbsTableModel getTableModel(String name) {
		// POI matches the name ignoring case, and gives null when no sheet has it.
		Sheet sheet = mWorkbook.getSheet(name);
		return sheet == null ? null : new POITableModel(sheet);
	}

	@Override
	public String[] getTableNames() {
		String[] tableNames = new String[mWorkbook.getNumberOfSheets()];
		for (int i = 0; i < mWorkbook.getNumberOfSheets(); i++)
			tableNames[i] = mWorkbook.getSheetName(i);

		return tableNames;
	}

}
