package de.renvivex.java.stringresgen.model.input;

import org.apache.poi.ss.usermodel.Workbook;

public class POITableWorkbookModel extends AbsWorkbookModel {

	private Workbook mWorkbook;

	public POITableWorkbookModel(Workbook workbook) {
		mWorkbook = workbook;
	}

	@Override
	public AbsTableModel getTableModel(String name) {
		// The name must match an existing sheet; POI returns null otherwise, and the model then
		// fails on first access.
		return new POITableModel(mWorkbook.getSheet(name));
	}

	@Override
	public String[] getTableNames() {
		// Names are listed in sheet index order.
		String[] tableNames = new String[mWorkbook.getNumberOfSheets()];
		for (int i = 0; i < mWorkbook.getNumberOfSheets(); i++)
			tableNames[i] = mWorkbook.getSheetName(i);

		return tableNames;
	}

}
