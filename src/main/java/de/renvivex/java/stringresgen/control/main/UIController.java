/*
 * Connects the Swing MainFrame to the loader, the parser and both generators. Loading a workbook
 * fills the sheet name list and shows the first sheet. generateFile reads the params from the
 * header container, parses the table currently shown, and writes both Android and iOS output from
 * the same model. mTableWorkbook keeps the last workbook that loaded, and showTableModel needs it
 * to be set first.
 */
package de.renvivex.java.stringresgen.control.main;

import de.renvivex.java.stringresgen.control.generators.AbsResourceFileGenerator;
import de.renvivex.java.stringresgen.control.generators.AndroidResourceFileGenerator;
import de.renvivex.java.stringresgen.control.generators.IOSResourceFileGenerator;
import de.renvivex.java.stringresgen.control.loader.AbsFileLoader;
import de.renvivex.java.stringresgen.control.loader.POIFileLoader;
import de.renvivex.java.stringresgen.control.parser.AbsStringResourceParser;
import de.renvivex.java.stringresgen.control.parser.DefaultStringResourceParser;
import de.renvivex.java.stringresgen.model.input.AbsTableModel;
import de.renvivex.java.stringresgen.model.input.AbsWorkbookModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.model.output.UserInputParams;
import de.renvivex.java.stringresgen.utils.Log;
import de.renvivex.java.stringresgen.view.MainFrame;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

public class UIController {

    private static final String TAG = UIController.class.getSimpleName();

    private AbsFileLoader mAbsFileLoader;
    private AbsStringResourceParser mAbsStringResourceParser;
    private AbsResourceFileGenerator mAndroidResourceFileGenerator;
    private AbsResourceFileGenerator mIOSResourceFileGenerator;
    private AbsWorkbookModel mTableWorkbook;
    private MainFrame mMainFrame;

    public UIController() {
        mAbsFileLoader = new POIFileLoader();
        mAbsStringResourceParser = new DefaultStringResourceParser();
        mAndroidResourceFileGenerator = new AndroidResourceFileGenerator();
        mIOSResourceFileGenerator = new IOSResourceFileGenerator();

        try {
            // If Nimbus cannot be set, the exception is swallowed and Swing keeps its default look
            // and feel.
            UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
        } catch (UnsupportedLookAndFeelException | ClassNotFoundException | InstantiationException | IllegalAccessException ignored) {
        }

        // The frame is created last, once the loader, parser and generators exist, and it receives
        // this controller for its callbacks.
        mMainFrame = new MainFrame(this);
        mMainFrame.setVisible(true);
    }

    public void loadTableWorkbookFile(String fileName) {
        Log.d(TAG, "onLoadFileClick: " + fileName);
        AbsWorkbookModel tableWorkbook = mAbsFileLoader.loadFile(fileName);
        // A file that is no workbook is only logged by the loader, and the shown workbook stays.
        if (tableWorkbook == null) {
            return;
        }
        mTableWorkbook = tableWorkbook;
        mMainFrame.getTableNameContainer().addSheetNames(mTableWorkbook.getTableNames());
        // Shows the first sheet, which expects the workbook to report at least one table name.
        showTableModel(mTableWorkbook.getTableNames()[0]);
    }

    public void showTableModel(String tableName) {
        Log.d(TAG, "showTableModel: " + tableName);
        mMainFrame.setTitle(MainFrame.APP_TITLE + " - " + tableName);
        // Before any successful load, mTableWorkbook is still null.
        AbsTableModel tableModel = mTableWorkbook.getTableModel(tableName);
        mMainFrame.getTableContainer().setTableModel(tableModel);
    }

    public void generateFile() {
        Log.d(TAG, "generateFile");

        UserInputParams params = mMainFrame.getHeaderContainer().getInputParams();
        // The cast expects the model that showTableModel placed in the table container.
        AbsTableModel table = (AbsTableModel) mMainFrame.getTableContainer().getTableModel();
        StringResourceModel stringResourceModel = mAbsStringResourceParser.parseTableModel(table, params);
        // Both platforms get the same model, and so the same target path and file name: Android
        // writes into values directories, while iOS writes into lproj directories or the root.
        mAndroidResourceFileGenerator.generateStringResourceFiles(stringResourceModel);
        mIOSResourceFileGenerator.generateStringResourceFiles(stringResourceModel);
    }
}
