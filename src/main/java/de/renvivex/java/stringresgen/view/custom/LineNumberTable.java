package de.renvivex.java.stringresgen.view.custom;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Row header for a sheet table: one narrow column with the 1-based row number of each row.
 */
public class LineNumberTable extends JTable
{
	private static final long serialVersionUID = 1L;

	private JTable mMainTable;

	public LineNumberTable(JTable table)
	{
		super();
		mMainTable = table;
		setModel(new AbstractTableModel()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public int getRowCount()
			{
				return mMainTable.getRowCount();
			}

			@Override
			public int getColumnCount()
			{
				return 1;
			}

			@Override
			public Object getValueAt(int row, int column)
			{
				return Integer.toString(row + 1);
			}
		});
		setRowHeight(table.getRowHeight());
		setFocusable(false);
		setRowSelectionAllowed(false);
		// As wide as the highest row number, so the sheet keeps the rest of the view.
		int width = getFontMetrics(getFont()).stringWidth(Integer.toString(Math.max(getRowCount(), 1))) + 10;
		getColumnModel().getColumn(0).setPreferredWidth(width);
		setPreferredScrollableViewportSize(new Dimension(width, getPreferredSize().height));
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return false;
	}
}
