/*
 * Drives the real window the way a user does. Before each test, a workbook with the Texts and
 * Colors sheets is written, a UIController is constructed, and the visible MainFrame is found
 * among the open frames; after each test that frame is disposed. Tests load files through the
 * controller, click buttons and fill the header's text fields, then check the title, the sheet
 * buttons, the shown JTable and the files written. Controller and frame keep state between calls
 * within a test, so a later load must replace or keep what an earlier one showed.
 */
package de.renvivex.java.stringresgen.control.main;

import de.renvivex.java.stringresgen.TestWorkbook;
import de.renvivex.java.stringresgen.control.loader.AbsFileLoader;
import de.renvivex.java.stringresgen.view.MainFrame;
import de.renvivex.java.stringresgen.view.custom.LineNumberTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import static de.renvivex.java.stringresgen.TestWorkbook.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Drives the window as a user does. Needs a display: run under xvfb-run.
 */
public class UIControllerTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private UIController mController;
    private MainFrame mFrame;
    private File mWorkbook;

    @Before
    public void openWindow() throws Exception {
        mWorkbook = TestWorkbook.write(mFolder.newFile("texts.xlsx"), new String[]{"Texts", "Colors"},
                TestWorkbook.TEXTS, TestWorkbook.COLORS);
        // Constructing the controller is expected to show the window; the loop then keeps the last
        // visible MainFrame among all frames.
        mController = new UIController();
        for (Frame frame : Frame.getFrames()) {
            if (frame instanceof MainFrame && frame.isVisible()) {
                mFrame = (MainFrame) frame;
            }
        }
    }

    @After
    public void closeWindow() {
        mFrame.dispose();
    }

    /**
     * Returns the sheet button labels in component order; the cast requires every component in
     * that container to be a JButton.
     */
    private List<String> sheetButtons() {
        List<String> names = new ArrayList<>();
        for (Component button : mFrame.getTableNameContainer().getComponents()) {
            names.add(((JButton) button).getText());
        }
        return names;
    }

    /**
     * The shown sheet is the view of the JScrollPane that is the first component of the table
     * container.
     */
    private JTable shownTable() {
        JScrollPane scrollPane = (JScrollPane) mFrame.getTableContainer().getComponent(0);
        return (JTable) scrollPane.getViewport().getView();
    }

    @Test
    public void windowOpensWithTheWholeHeaderInView() {
        assertEquals("StringResGen", mFrame.getTitle());
        List<String> buttons = new ArrayList<>();
        for (Component control : mFrame.getHeaderContainer().getComponents()) {
            assertTrue(control.isShowing());
            // Each header control must be showing and must fit within the header's width and
            // height, right and bottom edges included.
            assertTrue(control.getX() + control.getWidth() <= mFrame.getHeaderContainer().getWidth());
            assertTrue(control.getY() + control.getHeight() <= mFrame.getHeaderContainer().getHeight());
            if (control instanceof JButton) {
                buttons.add(((JButton) control).getText());
            }
        }
        // Of the header controls, only these two are buttons, in this order.
        assertEquals("[open, generate]", buttons.toString());
    }

    @Test
    public void aNewFrameLaysOutItsPanelsBeforeItShows() {
        // This frame is disposed without ever being shown, yet its header must already have a
        // height, so the layout has to happen in the constructor.
        MainFrame frame = new MainFrame(mController);
        frame.dispose();
        assertTrue(frame.getHeaderContainer().getHeight() > 0);
    }

    @Test
    public void openingAFileThatIsNoWorkbookKeepsTheShownOne() throws Exception {
        mController.loadTableWorkbookFile(mWorkbook.getPath());

        // A text file is not a workbook; since the second sheet button still opens Colors
        // afterwards, the failed load must leave the earlier buttons in place.
        mController.loadTableWorkbookFile(mFolder.newFile("notes.txt").getPath());
        ((JButton) mFrame.getTableNameContainer().getComponent(1)).doClick();

        assertEquals("StringResGen - Colors", mFrame.getTitle());
    }

    @Test
    public void openingShowsTheFirstSheetWithLettersAndRowNumbers() {
        mController.loadTableWorkbookFile(mWorkbook.getPath());

        assertEquals("[Texts, Colors]", sheetButtons().toString());
        assertEquals("StringResGen - Texts", mFrame.getTitle());
        JTable table = shownTable();
        // Row 0, column 2 holds the "de" header cell, so the table shows every sheet row including
        // row 1, and its columns are named by letter, with column 1 as B.
        assertEquals("de", table.getValueAt(0, 2));
        assertEquals("B", table.getColumnName(1));
        JScrollPane scrollPane = (JScrollPane) mFrame.getTableContainer().getComponent(0);
        // The row header is a LineNumberTable with one row per sheet row; the four TEXTS rows are
        // numbered from "1" to "4".
        LineNumberTable rows = (LineNumberTable) scrollPane.getRowHeader().getView();
        assertEquals(table.getRowCount(), rows.getRowCount());
        assertEquals("1", rows.getValueAt(0, 0));
        assertEquals("4", rows.getValueAt(3, 0));
        // The row header is sized to the widest row number plus 10 pixels, so four rows give a
        // narrow width, checked here against 60.
        int width = scrollPane.getRowHeader().getPreferredSize().width;
        assertTrue(width > 0 && width < 60);
    }

    @Test
    public void aSheetButtonShowsThatSheet() {
        mController.loadTableWorkbookFile(mWorkbook.getPath());

        ((JButton) mFrame.getTableNameContainer().getComponent(1)).doClick();

        assertEquals("StringResGen - Colors", mFrame.getTitle());
        // Row 1, column 0 of the Colors sheet is "primary", so the button swapped the table as
        // well as the title.
        assertEquals("primary", shownTable().getValueAt(1, 0));
    }

    @Test
    public void generateWritesBothPlatformsFromTheHeaderFields() throws Exception {
        // The window writes into a fixed results folder under AbsFileLoader.ROOT_PATH rather than
        // the temporary folder, so both files are deleted first to make sure the reads see this
        // run's output.
        File results = new File(AbsFileLoader.ROOT_PATH, "results");
        File android = new File(results, "values-de/strings.xml");
        File ios = new File(results, "en-US.lproj/Localizable.strings");
        android.delete();
        ios.delete();
        mController.loadTableWorkbookFile(mWorkbook.getPath());

        List<JEditorPane> fields = new ArrayList<>();
        JButton generate = null;
        for (Component control : mFrame.getHeaderContainer().getComponents()) {
            if (control instanceof JEditorPane) {
                fields.add((JEditorPane) control);
            } else if (control instanceof JButton) {
                generate = (JButton) control;
            }
        }
        // The header editors are taken in layout order: the first is cleared, and the fourth and
        // fifth are set to B and E, the language range used in the other tests.
        fields.get(0).setText("");
        fields.get(3).setText("B");
        fields.get(4).setText("E");
        generate.doClick();

        assertTrue(read(android).contains("<string name=\"app_name\">Meine \\\"App\\\" &amp; Co</string>"));
        assertFalse(read(android).contains("bad key!"));
        // A single click writes both the Android and the iOS files.
        assertTrue(read(ios).contains("\"Welcome_Text\"=\"Hi {user}\";"));
    }

    @Test
    public void openingAnotherWorkbookReplacesTheSheetButtons() throws Exception {
        mController.loadTableWorkbookFile(mWorkbook.getPath());
        // The .xls name makes TestWorkbook write the older binary format, so this also loads that
        // format.
        File other = TestWorkbook.write(mFolder.newFile("other.xls"), new String[]{"Other"}, TestWorkbook.TEXTS);

        mController.loadTableWorkbookFile(other.getPath());

        // Only the new workbook's sheet is left; the earlier Texts and Colors buttons are gone.
        assertEquals("[Other]", sheetButtons().toString());
        assertEquals("StringResGen - Other", mFrame.getTitle());
    }
}
