/*
 * Runs the command-line path from flags to files. Before each test, a temporary .xlsx is written
 * with the four-row TEXTS sheet. The args helper builds the flags, and each test hands them to
 * ArgsController or Main.main, then reads the files under the out folder or the captured console
 * text. The base flags take keys from column A, language codes from row 1 and languages from
 * columns B to E, so one output folder is expected per column.
 */
package de.renvivex.java.stringresgen.control.main;

import de.renvivex.java.stringresgen.TestWorkbook;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static de.renvivex.java.stringresgen.TestWorkbook.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ArgsControllerTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    /**
     * Both are set before each test; mOut is only named there and not created, so a test can check
     * that a failed run left it absent.
     */
    private File mInput;
    private File mOut;

    @Before
    public void writeWorkbook() throws Exception {
        mInput = TestWorkbook.write(mFolder.newFile("texts.xlsx"), new String[]{"Texts"}, TestWorkbook.TEXTS);
        mOut = new File(mFolder.getRoot(), "out");
    }

    /**
     * Appends the extra flags after sixteen base entries: the os value sits at index 1, the input
     * path at 3 and the table name at 5, which the error tests overwrite by index.
     */
    private String[] args(String os, String... more) {
        String[] base = {"-os", os, "-input", mInput.getPath(), "-table", "Texts", "-keys", "A", "-lang", "1",
                "-from", "B", "-to", "E", "-out", mOut.getPath()};
        String[] all = Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    @Test
    public void everyStartPrintsTheUsageOfEveryFlag() {
        // Goes through Main.main rather than the controller; the console must list every ArgParam
        // in the form "name" >> and echo the -out value as set.
        String output = TestWorkbook.captureOutput(() -> Main.main(args("android")));
        for (ArgsController.ArgParam param : ArgsController.ArgParam.values()) {
            assertTrue(param.getParam(), output.contains("\"" + param.getParam() + "\" >> "));
        }
        assertTrue(output.contains("set -out = " + mOut.getPath()));
    }

    @Test
    public void androidWritesOneValuesFolderPerHeaderForm() throws Exception {
        new ArgsController(args("android"));

        String defaultLang = read(new File(mOut, "values/strings.xml"));
        assertTrue(defaultLang.contains("\t<string name=\"app_name\">App</string>"));
        // Column B's header cell is empty, so its values go to the unqualified values folder; the
        // row keyed "bad key!" is left out.
        assertFalse(defaultLang.contains("bad key!"));
        assertTrue(read(new File(mOut, "values-de/strings.xml"))
                .contains("<string name=\"app_name\">Meine \\\"App\\\" &amp; Co</string>"));
        // The header "en-US" becomes the Android qualifier en-rUS, and "frFR", with no separator,
        // becomes fr-rFR.
        assertTrue(read(new File(mOut, "values-en-rUS/strings.xml")).contains(">My App<"));
        String fr = read(new File(mOut, "values-fr-rFR/strings.xml"));
        assertTrue(fr.contains(">Appli<"));
        // Welcome_Text has an empty French cell, so the key is left out of that file.
        assertFalse(fr.contains("Welcome_Text"));
        // Four language columns from B to E give exactly four folders and nothing else.
        assertEquals(4, mOut.list().length);
    }

    @Test
    public void iosWritesOneLprojFolderPerLanguage() throws Exception {
        new ArgsController(args("ios"));

        // For iOS the default language lands directly in out, with no .lproj folder, and & stays
        // as typed while quotes get a backslash.
        assertTrue(read(new File(mOut, "Localizable.strings")).contains("\"app_name\"=\"App\";"));
        assertTrue(read(new File(mOut, "de.lproj/Localizable.strings"))
                .contains("\"app_name\"=\"Meine \\\"App\\\" & Co\";"));
        assertTrue(read(new File(mOut, "en-US.lproj/Localizable.strings")).contains("\"Welcome_Text\"=\"Hi {user}\";"));
        // The header "frFR" becomes the folder fr-FR.lproj.
        assertTrue(new File(mOut, "fr-FR.lproj/Localizable.strings").isFile());
    }

    @Test
    public void optionsChangeTheOutput() throws Exception {
        File placeholders = mFolder.newFile("placeholders.txt");
        Files.write(placeholders.toPath(), "{user}=%1$s\n".getBytes(StandardCharsets.UTF_8));
        // With -escape false, quotes and & stay as typed; -lowerCase lowers the names,
        // -resourceType sets the tag, -fileName the file, and the placeholder file turns {user}
        // into %1$s.
        new ArgsController(args("android", "-debug", "true", "-escape", "false", "-lowerCase", "true",
                "-fileName", "gen.xml", "-resourceType", "color", "-namedplaceholder", placeholders.getPath()));

        // Unlike the default run, the empty French cell now gives an entry whose value is the key
        // as typed, while its name is lowercased.
        assertTrue(read(new File(mOut, "values-fr-rFR/gen.xml"))
                .contains("<color name=\"welcome_text\">Welcome_Text</color>"));
        String de = read(new File(mOut, "values-de/gen.xml"));
        assertTrue(de.contains("<color name=\"app_name\">Meine \"App\" & Co</color>"));
        assertTrue(de.contains(">Hallo %1$s<"));

        // A second run writes into the same out folder; only keys matching [a-z_]* are kept, so
        // the capital W in Welcome_Text excludes it.
        new ArgsController(args("android", "-regex", "[a-z_]*"));
        String regex = read(new File(mOut, "values/strings.xml"));
        assertTrue(regex.contains("app_name"));
        assertFalse(regex.contains("Welcome_Text"));
    }

    @Test
    public void mistakesAreLoggedAndWriteNothing() {
        // Cutting the list to three entries leaves a flag without its value, which is logged as an
        // args count error.
        String odd = TestWorkbook.captureOutput(() -> new ArgsController(Arrays.copyOf(args("android"), 3)));
        assertTrue(odd.contains("error> args count"));

        // Dropping the first two entries removes -os and its value.
        String[] withoutOs = Arrays.copyOfRange(args("android"), 2, args("android").length);
        String noOs = TestWorkbook.captureOutput(() -> new ArgsController(withoutOs));
        assertTrue(noOs.contains("error> param -os not found."));

        String[] missingInput = args("android");
        // Index 3 is the input path and index 5 the table name, both from the args layout.
        missingInput[3] = new File(mFolder.getRoot(), "missing.xlsx").getPath();
        assertTrue(TestWorkbook.captureOutput(() -> new ArgsController(missingInput)).contains("error> IOException"));
        String[] unknownTable = args("android");
        unknownTable[5] = "Tabelle1";
        assertTrue(TestWorkbook.captureOutput(() -> new ArgsController(unknownTable)).contains("error> table not found: Tabelle1"));
        // None of the four failed runs may create the out folder.
        assertFalse(mOut.exists());
    }
}
