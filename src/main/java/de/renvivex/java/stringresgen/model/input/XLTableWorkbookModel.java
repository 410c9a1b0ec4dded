/*
 * Adapts a JExcelApi Workbook to AbsWorkbookModel, passing sheet names straight through and
 * wrapping the named sheet in a new XLTableModel on every lookup.
 */
package de.renvivex.java.stringresgen.model.input;

import jxl.Workbook;

public class XLTableWorkbookModel extends AbsWorkbookModel {

	private Workbook mWorkbook;

	public XLTableWorkbookModel(Workbook workbook) {
		mWorkbook = workbook;
	}

	@Override
	public AbsTableModel getTableModel(String name) {
		return new XLTableModel(mWorkbook.getSheet(name));
	}

	@Override
	public String[] getTableNames() {
		return mWorkbook.getSheetNames();
	}
}
