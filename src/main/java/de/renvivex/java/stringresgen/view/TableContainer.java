/*
 * Shows a table model in a scrolling JTable and puts a LineNumberTable in the scroll pane's row
 * header, rebuilding it whenever a new model is set.
 */
package de.renvivex.java.stringresgen.view;

import de.renvivex.java.stringresgen.control.main.UIController;
import de.renvivex.java.stringresgen.view.custom.LineNumberTable;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class TableContainer extends JPanel
{

	private UIController mMainController;

	private JTable		 mJTable;
	private JScrollPane	 mJScrollPane;

	public TableContainer(UIController mainController)
	{
		super();
		setLayout(new BorderLayout());
		mMainController = mainController;

		mJTable = new JTable();
		mJTable.setShowGrid(false);
		// With resizing off, columns keep their widths and a wide sheet scrolls sideways instead
		// of being squeezed into the view.
		mJTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		mJScrollPane = new JScrollPane(mJTable);
		add(mJScrollPane, BorderLayout.CENTER);
	}

	public void setTableModel(TableModel tableModel)
	{
		mJTable.setModel(tableModel);

		// The row header is created after setModel, so it is made from the table that already
		// holds the new model.
		LineNumberTable rowTable = new LineNumberTable(mJTable);

		mJScrollPane.setRowHeaderView(rowTable);
	}

	public TableModel getTableModel()
	{
		return mJTable.getModel();
	}
}
