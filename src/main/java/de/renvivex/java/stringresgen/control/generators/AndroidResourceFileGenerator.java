/*
 * Writes one Android strings XML file per language in the parsed model, each into a values
 * directory built from that language and its region. generateStringResourceFiles reads every
 * output setting from the model's user input params and creates the target root. For each language
 * it then creates the directory and writes the XML declaration, a generated-file comment and the
 * resources opening tag, then one line per key/value pair and the closing tag. Comment pairs
 * become XML comments, while other pairs may be lower-cased, escaped and have named placeholders
 * replaced, in that order. File errors are logged, not rethrown, and end the whole loop.
 */
package de.renvivex.java.stringresgen.control.generators;

import de.renvivex.java.stringresgen.model.output.KeyValuePairResourceModel;
import de.renvivex.java.stringresgen.model.output.LanguageResourceModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.utils.EscapeHelper;
import de.renvivex.java.stringresgen.utils.Log;
import de.renvivex.java.stringresgen.utils.NamedPlaceHolderHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * Generates a 'strings.xml' file for Android with the provided StringResourceModel.
 * <p/>
 * Current supported platforms:
 * - Android
 */
public class AndroidResourceFileGenerator extends AbsResourceFileGenerator {

    /**
     * Used when no output file name is given; public so other code can refer to the default.
     */
    public static final String ANDROID_DEFAULT_FILE_NAME = "strings.xml";
    private static final String TAG = AndroidResourceFileGenerator.class.getSimpleName();
    private static final String RESOURCE_DIR = "/values";
    private static final String RESOURCE_DIR_COUNTRY = "/values-%s";
    /**
     * The language fills the first %s and the region fills the second, after an "r", so en and US
     * give /values-en-rUS.
     */
    private static final String RESOURCE_DIR_COUNTRY_REGION = "/values-%s-r%s";
    private static final String ANDROID_FILE_HEADER_1 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    private static final String ANDROID_FILE_HEADER_2 = "<resources>";
    /**
     * The resource type fills both the opening and the closing tag, so type string, key app_name
     * and value Demo give a tab followed by <string name="app_name">Demo</string>.
     */
    private static final String ANDROID_FILE_ENTRY = "\t<%s name=\"%s\">%s</%s>";
    private static final String ANDROID_FILE_COMMENT = "<!--%s-->";
    private static final String ANDROID_FILE_FOOTER = "</resources>";
    /**
     * Built once when the class loads; the newlines put the notice on its own lines inside the XML
     * comment.
     */
    private static final String COMMENT_HEADER = String.format(ANDROID_FILE_COMMENT,
            "\nGENERATED - DO NOT MODIFY - use StringResGen instead.\n" +
                    "\nCreated by StringResGen.\n");

    /**
     * Generate all android strings.xml files for the provided
     * string resource model.
     *
     * @param theResourceModel the string resource model
     */
    public void generateStringResourceFiles(StringResourceModel theResourceModel) {
        Log.ii(TAG, "START: generateStringResourceFilesForAndroid...");

        String targetDir = theResourceModel.getUserInputParams().getTargetResourcePath();
        String fileName = theResourceModel.getUserInputParams().getOutputFileName();
        String resourceType = theResourceModel.getUserInputParams().getResourceType();
        boolean escapeStrings = theResourceModel.getUserInputParams().isEscapeStrings();
        boolean forceLowerCaseKeys = theResourceModel.getUserInputParams().isForceLowerCaseLetters();

        // Only null falls back to the default; an empty name is kept as it is.
        if (fileName == null) {
            fileName = ANDROID_DEFAULT_FILE_NAME;
        }

        HashMap<String, String> namedPlaceHolderMap = theResourceModel.getUserInputParams().getNamedPlaceHolderMap();

        try {
            File rootDirFile = new File(targetDir);
            // mkdirs creates every missing level of the root path and its result is ignored, so a
            // failure only shows when the PrintWriter cannot open the file.
            rootDirFile.mkdirs();
            for (LanguageResourceModel langModel : theResourceModel.getLanguageResourceModels()) {
                // Plain string concatenation works because every value getDestinationDirectory
                // returns starts with "/".
                File langDir = new File(rootDirFile.getAbsolutePath() + getDestinationDirectory(langModel));
                // mkdir creates only the last level, which is enough because the root was created
                // just before.
                langDir.mkdir();

                Log.i(TAG, "generate: " + langDir.getAbsolutePath() + File.separator + fileName);

                // Creates or truncates the file, writing in the same UTF-8 encoding that the first
                // header line declares.
                PrintWriter writer = new PrintWriter(langDir.getPath() + File.separator + fileName, "UTF-8");
                writer.println(ANDROID_FILE_HEADER_1);
                writer.println(COMMENT_HEADER);
                writer.println(ANDROID_FILE_HEADER_2);

                for (KeyValuePairResourceModel keyValuePairModel : langModel.getKeyValuePairs()) {
                    // A comment row skips key handling, and its value is placed inside the comment
                    // without escaping.
                    if (keyValuePairModel.isComment()) {
                        writer.println(String.format(ANDROID_FILE_COMMENT, keyValuePairModel.getValue()));
                        continue;
                    }
                    // The no-argument toLowerCase follows the default locale of the JVM.
                    String key = (forceLowerCaseKeys) ? keyValuePairModel.getKey().toLowerCase() : keyValuePairModel.getKey();
                    String value = keyValuePairModel.getValue();
                    if (escapeStrings) {
                        value = EscapeHelper.escapeForAndroid(value);
                    }
                    // Escaping has already run at this point, so any text the placeholder
                    // replacement inserts is not passed through the escape helper.
                    value = NamedPlaceHolderHelper.replaceNamedPlaceHolder(value, namedPlaceHolderMap);

                    String line = String.format(ANDROID_FILE_ENTRY, resourceType, key, value, resourceType);
                    writer.println(line);
                }
                writer.println(ANDROID_FILE_FOOTER);
                writer.close();
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException: " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException: " + e.getMessage());
        }
        Log.i(TAG, "done.");
    }

    /**
     * Mapping from a LanguageResourceModel to an android values dir
     * <p/>
     * e.g. de => /values-de
     * en_US => /values-en-rUS
     *
     * @param langModel the language resource model
     * @return the values dir
     */
    private static String getDestinationDirectory(LanguageResourceModel langModel) {
        String language = langModel.getLanguage();
        // A null or empty language is the default locale and maps to the plain /values directory.
        if (language == null || language.length() == 0) {
            return RESOURCE_DIR;
        } else {
            if (langModel.hasRegion()) {
                return String.format(RESOURCE_DIR_COUNTRY_REGION, language, langModel.getRegion());
            } else {
                return String.format(RESOURCE_DIR_COUNTRY, language);
            }
        }
    }
}
