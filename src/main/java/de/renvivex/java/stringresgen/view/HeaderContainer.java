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

	private UIController mMainControler;

	private JButton     mJButtonFileChooser;
	private JButton     mJButtonGenerate;
	private JEditorPane mJEditorPaneKeyRegex;
	private JEditorPane mJEditorPaneKeyRow;
	private JEditorPane mJEditorPaneLangColumn;
	private JEditorPane mJEditorPaneLangFromColimn;
	private JEditorPane mJEditorPaneLangToColum;

	public HeaderContainer(UIController mainControler)
	{
		super();
		setLayout(new FlowLayout());

		mMainControler = mainControler;

		mJButtonFileChooser = new JButton("open");
		mJButtonFileChooser.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// The dialog opens in the working directory. Cancel or error leaves the current
				// workbook loaded.
				JFileChooser fileChooser = new JFileChooser(System.getProperty("user.dir"));
				int returnVal = fileChooser.showOpenDialog(HeaderContainer.this);
				if (returnVal == JFileChooser.APPROVE_OPTION)
				{
					File file = fileChooser.getSelectedFile();
					mMainControler.loadTableWorkbookFile(file.getAbsolutePath());
				}
			}
		});
		add(mJButtonFileChooser);

		add(new JLabel(" key regex:"));
		mJEditorPaneKeyRegex = new JEditorPane();
		// Prefilled with the regex that a no-argument UserInputParams carries.
		mJEditorPaneKeyRegex.setText(new UserInputParams().getKeyRegex());
		add(mJEditorPaneKeyRegex);

		add(new JLabel(" key column:"));
		// This field holds a column letter, default A.
		mJEditorPaneKeyRow = initEditorPane();
		mJEditorPaneKeyRow.setText("A");
		add(mJEditorPaneKeyRow);

		add(new JLabel(" lang key row:"));
		mJEditorPaneLangColumn = initEditorPane();
		mJEditorPaneLangColumn.setText("1");
		add(mJEditorPaneLangColumn);

		add(new JLabel(" lang from column:"));
		mJEditorPaneLangFromColimn = initEditorPane();
		mJEditorPaneLangFromColimn.setText("C");
		add(mJEditorPaneLangFromColimn);

		add(new JLabel(" to column:"));
		mJEditorPaneLangToColum = initEditorPane();
		mJEditorPaneLangToColum.setText("G");
		add(mJEditorPaneLangToColum);

		mJButtonGenerate = new JButton("generate");
		mJButtonGenerate.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				mMainControler.generateFile();
			}
		});
		add(mJButtonGenerate);

	}

	private JEditorPane initEditorPane()
	{
		JEditorPane edit = new JEditorPane();
		// Width is set to the pane's own preferred height, giving a square box sized for a short
		// entry.
		edit.setPreferredSize(new Dimension(edit.getPreferredSize().height, edit.getPreferredSize().height));
		return edit;
	}

	/**
	 * Field texts are read fresh on each call and passed as typed, without trimming or validation
	 * here.
	 */
	public UserInputParams getInputParams()
	{
		UserInputParams params = new UserInputParams(mJEditorPaneKeyRow.getText(), mJEditorPaneLangColumn.getText(),
				mJEditorPaneLangFromColimn.getText(), mJEditorPaneLangToColum.getText());
		// An empty regex field leaves the regex the params were built with, rather than setting an
		// empty one.
		if (!mJEditorPaneKeyRegex.getText().equals(""))
		{
			params.setKeyRegex(mJEditorPaneKeyRegex.getText());
		}
		return params;
	}

}
