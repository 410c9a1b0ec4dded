/*
 * Checks that a comment entry in a language model is written by both generators in each platform's
 * own comment syntax, directly before the key-value pair that follows it. Both tests build the
 * same one-language model whose target path is the temporary folder, run a generator, then read
 * the generated file back as UTF-8 and search for an exact run of text.
 */
package de.renvivex.java.stringresgen.control.generators;

import de.renvivex.java.stringresgen.model.output.KeyValuePairResourceModel;
import de.renvivex.java.stringresgen.model.output.LanguageResourceModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.model.output.UserInputParams;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static de.renvivex.java.stringresgen.TestWorkbook.read;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CommentLineTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private StringResourceModel modelWithCommentAndPair() {
        UserInputParams params = new UserInputParams();
        params.setTargetResourcePath(mFolder.getRoot().getPath());
        StringResourceModel model = new StringResourceModel(params);
        LanguageResourceModel de = new LanguageResourceModel("de");
        // The one-argument constructor makes the comment entry, and its spaces are kept: Android
        // wraps it as "<!-- Start screen -->" and iOS writes "// Start screen " with the trailing
        // space.
        de.addKeyValuePair(new KeyValuePairResourceModel(" Start screen "));
        de.addKeyValuePair(new KeyValuePairResourceModel("app_name", "Meine App"));
        model.addLanguageResourceModel(de);
        return model;
    }

    @Test
    public void androidWritesCommentsInsideResources() throws Exception {
        new AndroidResourceFileGenerator().generateStringResourceFiles(modelWithCommentAndPair());

        String xml = read(new File(mFolder.getRoot(), "values-de/strings.xml"));
        assertTrue(xml.contains("<resources>\n<!-- Start screen -->\n\t<string name=\"app_name\">Meine App</string>\n</resources>"));
        // Guards against any unset field of the comment entry being printed out as text.
        assertFalse(xml.contains("null"));
    }

    @Test
    public void iosWritesCommentsAsLineComments() throws Exception {
        new IOSResourceFileGenerator().generateStringResourceFiles(modelWithCommentAndPair());

        String strings = read(new File(mFolder.getRoot(), "de.lproj/Localizable.strings"));
        assertTrue(strings.contains("*/\n// Start screen \n\"app_name\"=\"Meine App\";\n"));
        assertFalse(strings.contains("null"));
    }
}
