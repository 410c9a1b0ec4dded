package de.renvivex.java.stringresgen.view;

import de.renvivex.java.stringresgen.control.main.UIController;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

public class MainFrame extends JFrame
{
	private static final long	serialVersionUID	= 1L;

	public static final String	APP_TITLE			= "StringResGen";

	private UIController		mMainController;

	private HeaderContainer		mHeaderContainer;
	private TableContainer		mTableContainer;
	private TableNameContainer	mTableNameContainer;

	/**
	 * The header goes at the top, the sheet table in the center and the sheet buttons at the
	 * bottom. All three share the one controller.
	 */
	public MainFrame(UIController mainController)
	{
		super(APP_TITLE);
		setSize(new Dimension(900, 500));
		setResizable(true);
		// This must follow setSize, so the centering uses the 900x500 size, which fits the whole header.
		setLocationRelativeTo(null); // <- this set the Frame centered
		// Closing this window ends the whole JVM.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setLayout(new BorderLayout());

		mMainController = mainController;

		mHeaderContainer = new HeaderContainer(mainController);
		add(mHeaderContainer, BorderLayout.NORTH);

		mTableContainer = new TableContainer(mainController);
		add(mTableContainer, BorderLayout.CENTER);

		mTableNameContainer = new TableNameContainer(mainController);
		add(mTableNameContainer, BorderLayout.SOUTH);
		// Shown once all three panels are added, so they are laid out in the first frame.
		setVisible(true);
	}

	public HeaderContainer getHeaderContainer()
	{
		return mHeaderContainer;
	}
	
	public TableContainer getTableContainer()
	{
		return mTableContainer;
	}
	
	public TableNameContainer getTableNameContainer()
	{
		return mTableNameContainer;
	}

}
