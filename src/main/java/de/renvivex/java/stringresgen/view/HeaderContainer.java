/*
 * Builds the top toolbar that opens a workbook, takes the key and language settings as text, and
 * starts generation through the shared UIController. The open button hands the chosen file's
 * absolute path to the controller. The generate button only calls generateFile on the controller;
 * getInputParams reads the current field texts into a fresh UserInputParams each time it is
 * called.
 */
package de.renvivex.java.stringresgen.view;

import de.renvivex.java.stringresgen.control.main.UIController;
import de.renvivex.java.stringresgen.model.output.UserInputParams;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class HeaderContainer extends JPanel
{
	private static final long serialVersionUID = 1L;

	private UIController mMainController;

	private JButton     mJButtonFileChooser;
	private JButton     mJButtonGenerate;
	private JEditorPane mJEditorPaneKeyRegex;
	private JEditorPane mJEditorPaneKeyColumn;
	private JEditorPane mJEditorPaneLangRow;
	private JEditorPane mJEditorPaneLangFromColumn;
	private JEditorPane mJEditorPaneLangToColumn;

	public HeaderContainer(UIController mainController)
	{
		super();
		setLayout(new FlowLayout());

		mMainController = mainController;

		mJButtonFileChooser = new JButton("open");
		mJButtonFileChooser.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The dialog starts in the working directory of the running program.
				JFileChooser fileChooser = new JFileChooser(System.getProperty("user.dir"));
				int returnVal = fileChooser.showOpenDialog(HeaderContainer.this);
				// Cancelling or closing the dialog loads nothing.
				if (returnVal == JFileChooser.APPROVE_OPTION)
				{
					File file = fileChooser.getSelectedFile();
					mMainController.loadTableWorkbookFile(file.getAbsolutePath());
				}
			}
		});
		add(mJButtonFileChooser);

		add(new JLabel(" key regex:"));
		mJEditorPaneKeyRegex = new JEditorPane();
		// The field starts with the key regex that a default UserInputParams holds.
		mJEditorPaneKeyRegex.setText(new UserInputParams().getKeyRegex());
		add(mJEditorPaneKeyRegex);

		add(new JLabel(" key column:"));
		mJEditorPaneKeyColumn = initEditorPane();
		mJEditorPaneKeyColumn.setText("A");
		add(mJEditorPaneKeyColumn);

		add(new JLabel(" lang key row:"));
		mJEditorPaneLangRow = initEditorPane();
		mJEditorPaneLangRow.setText("1");
		add(mJEditorPaneLangRow);

		add(new JLabel(" lang from column:"));
		mJEditorPaneLangFromColumn = initEditorPane();
		mJEditorPaneLangFromColumn.setText("C");
		add(mJEditorPaneLangFromColumn);

		add(new JLabel(" to column:"));
		mJEditorPaneLangToColumn = initEditorPane();
		mJEditorPaneLangToColumn.setText("G");
		add(mJEditorPaneLangToColumn);

		mJButtonGenerate = new JButton("generate");
		mJButtonGenerate.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				mMainController.generateFile();
			}
		});
		add(mJButtonGenerate);

	}

	private JEditorPane initEditorPane()
	{
		JEditorPane edit = new JEditorPane();
		// Width is set to the default height, giving a small square field that fits a column
		// letter or row number.
		edit.setPreferredSize(new Dimension(edit.getPreferredSize().height, edit.getPreferredSize().height));
		return edit;
	}

	public UserInputParams getInputParams()
	{
		// Values go through as typed, such as "A", "1", "C" and "G", with no checks here.
		UserInputParams params = new UserInputParams(mJEditorPaneKeyColumn.getText(), mJEditorPaneLangRow.getText(),
				mJEditorPaneLangFromColumn.getText(), mJEditorPaneLangToColumn.getText());
		// An empty regex field leaves params with whatever key regex its constructor set, instead
		// of an empty pattern.
		if (!mJEditorPaneKeyRegex.getText().equals(""))
		{
			params.setKeyRegex(mJEditorPaneKeyRegex.getText());
		}
		return params;
	}

}
