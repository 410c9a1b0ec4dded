/*
 * Checks that the jxl-backed workbook model reads an .xls file exactly as the model from
 * POIFileLoader does. It compares the sheet names, then the resources that
 * DefaultStringResourceParser builds from each model. flatten turns a parsed model into lines, a
 * "language/region" line per language followed by its "key=value" pairs, so one assertEquals
 * compares both content and order.
 */
package de.renvivex.java.stringresgen.model.input;

import de.renvivex.java.stringresgen.TestWorkbook;
import de.renvivex.java.stringresgen.control.loader.POIFileLoader;
import de.renvivex.java.stringresgen.control.parser.DefaultStringResourceParser;
import de.renvivex.java.stringresgen.model.output.KeyValuePairResourceModel;
import de.renvivex.java.stringresgen.model.output.LanguageResourceModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.model.output.UserInputParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class XLTableModelTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private static List<String> flatten(StringResourceModel model) {
        List<String> lines = new ArrayList<>();
        for (LanguageResourceModel lang : model.getLanguageResourceModels()) {
            lines.add(lang.getLanguage() + "/" + lang.getRegion());
            for (KeyValuePairResourceModel pair : lang.getKeyValuePairs()) {
                lines.add(pair.getKey() + "=" + pair.getValue());
            }
        }
        return lines;
    }

    @Test
    public void jxlModelParsesLikeThePoiModel() throws Exception {
        File xls = TestWorkbook.write(mFolder.newFile("texts.xls"), new String[]{"Texts", "Colors"},
                TestWorkbook.TEXTS, TestWorkbook.COLORS);
        // Keys in A, language codes in row 1, languages from B to E, the same layout as in the
        // command-line tests.
        UserInputParams params = new UserInputParams("A", "1", "B", "E");

        // The jxl Workbook reads only the binary format, which is why the file is named .xls.
        XLTableWorkbookModel jxl = new XLTableWorkbookModel(Workbook.getWorkbook(xls));
        AbsWorkbookModel poi = new POIFileLoader().loadFile(xls.getPath());

        assertArrayEquals(new String[]{"Texts", "Colors"}, jxl.getTableNames());
        DefaultStringResourceParser parser = new DefaultStringResourceParser();
        List<String> fromJxl = flatten(parser.parseTableModel(jxl.getTableModel("Texts"), params));
        assertEquals(flatten(parser.parseTableModel(poi.getTableModel("Texts"), params)), fromJxl);
        // Eleven lines: four language lines, plus two pairs each for the default, de and en-US,
        // plus one for frFR, whose Welcome_Text cell is empty; "bad key!" is dropped in every
        // language.
        assertEquals(11, fromJxl.size());
    }
}
