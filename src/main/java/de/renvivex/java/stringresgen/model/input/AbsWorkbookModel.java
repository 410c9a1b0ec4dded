/*
 * Presents a workbook as named tables that can be listed and fetched.
 */
package de.renvivex.java.stringresgen.model.input;

public abstract class AbsWorkbookModel {

	public abstract String[] getTableNames();

	public abstract AbsTableModel getTableModel(String name);
}
