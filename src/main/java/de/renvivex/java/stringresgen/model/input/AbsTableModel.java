package de.renvivex.java.stringresgen.model.input;

import javax.swing.table.AbstractTableModel;

/**
 * Model class for a table to get each value by just giving its
 * coordinates as int
 * 
 * 
 */
public abstract class AbsTableModel extends AbstractTableModel {
	/**
	 * Needed because AbstractTableModel is Serializable; subclasses declare their own.
	 */
	private static final long serialVersionUID = 1L;
}
