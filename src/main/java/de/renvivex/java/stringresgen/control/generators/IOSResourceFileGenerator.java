/*
 * Writes one iOS strings file per language in the parsed model, each into an lproj directory built
 * from that language and its region. generateStringResourceFiles reads the output settings from
 * the model's user input params and creates the target root. For each language it writes a
 * block-comment header and then one "key"="value"; line per pair. Comment pairs become // lines,
 * while other pairs may be lower-cased, escaped and have named placeholders replaced, in that
 * order. Unlike the Android generator, it writes no footer and takes no resource type. File errors
 * are logged and end the loop.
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
 * Generates a 'Localizable.strings' file for iOS with the provided StringResourceModel.
 * <p/>
 * Current supported platforms:
 * - iOS
 */
public class IOSResourceFileGenerator extends AbsResourceFileGenerator {

    public static final String IOS_DEFAULT_FILE_NAME = "Localizable.strings";
    private static final String TAG = IOSResourceFileGenerator.class.getSimpleName();
    /**
     * The language fills the first %s and the region fills the second, so en and US give
     * /en-US.lproj.
     */
    private static final String RESOURCE_DIR_COUNTRY_REGION = "/%s-%s.lproj";
    private static final String RESOURCE_DIR_COUNTRY = "/%s.lproj";
    /**
     * Key title and value Hello give "title"="Hello"; with the value placed between the quotes
     * after any escaping and placeholder replacement.
     */
    private static final String IOS_FILE_LINE = "\"%s\"=\"%s\";";
    private static final String IOS_FILE_COMMENT = "//%s";
    /**
     * A block comment, so the notice can span several lines in the strings file.
     */
    private static final String COMMENT_HEADER = "/*\nGENERATED - DO NOT MODIFY - use StringResGen instead.\n" +
            "\nCreated by StringResGen.\n*/";

    /**
     * Generate all ios *.strings files for the provided
     * string resource model.
     *
     * @param theResourceModel the string resource model
     */
    public void generateStringResourceFiles(StringResourceModel theResourceModel) {
        Log.ii(TAG, "START: generateStringResourceFilesForIOS...");

        String targetDir = theResourceModel.getUserInputParams().getTargetResourcePath();
        String fileName = theResourceModel.getUserInputParams().getOutputFileName();
        boolean escapeStrings = theResourceModel.getUserInputParams().isEscapeStrings();
        boolean forceLowerCaseKeys = theResourceModel.getUserInputParams().isForceLowerCaseLetters();

        HashMap<String, String> namedPlaceHolderMap = theResourceModel.getUserInputParams().getNamedPlaceHolderMap();

        // Only null falls back to the default name; an empty string is kept.
        if (fileName == null) {
            fileName = IOS_DEFAULT_FILE_NAME;
        }

        try {
            File rootDirFile = new File(targetDir);
            rootDirFile.mkdirs();
            for (LanguageResourceModel langModel : theResourceModel.getLanguageResourceModels()) {
                // With no language the directory suffix is empty, so langDir is the root itself
                // and the file lands directly in the target path.
                File langDir = new File(rootDirFile.getAbsolutePath() + getDestinationDirectory(langModel));
                // For the root case mkdir finds the directory already there, and its result is
                // ignored.
                langDir.mkdir();

                Log.i(TAG, "generate: " + langDir.getAbsolutePath() + File.separator + fileName);

                // Creates or truncates the file and writes it as UTF-8.
                PrintWriter writer = new PrintWriter(langDir.getPath() + File.separator + fileName, "UTF-8");
                writer.println(COMMENT_HEADER);

                for (KeyValuePairResourceModel keyValuePairModel : langModel.getKeyValuePairs()) {
                    // A comment row is written after // with its raw value and no escaping.
                    if (keyValuePairModel.isComment()) {
                        writer.println(String.format(IOS_FILE_COMMENT, keyValuePairModel.getValue()));
                        continue;
                    }
                    String key = (forceLowerCaseKeys) ? keyValuePairModel.getKey().toLowerCase() : keyValuePairModel.getKey();
                    String value = keyValuePairModel.getValue();
                    if (escapeStrings) {
                        // Escaping runs before placeholder replacement, so text the replacement
                        // inserts is not escaped here.
                        value = EscapeHelper.escapeForIOS(value);
                    }
                    value = NamedPlaceHolderHelper.replaceNamedPlaceHolder(value, namedPlaceHolderMap);

                    String line = String.format(IOS_FILE_LINE, key, value);
                    writer.println(line);
                }
                // No closing element is needed, so the file ends after the last entry.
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
     * Mapping from a LanguageResourceModel to an iOS lproj dir
     * <p/>
     * e.g. de => /de.lproj
     * en_US => /en-US.lproj
     *
     * @param langModel the language resource model
     * @return the lproj dir, or an empty string without a language
     */
    private static String getDestinationDirectory(LanguageResourceModel langModel) {
        String language = langModel.getLanguage();
        // A null or empty language gives an empty suffix instead of a directory, which differs
        // from the Android default values folder.
        if (language == null || language.length() == 0) {
            return "";
        } else {
            if (langModel.hasRegion()) {
                return String.format(RESOURCE_DIR_COUNTRY_REGION, language, langModel.getRegion());
            } else {
                return String.format(RESOURCE_DIR_COUNTRY, language);
            }
        }
    }
}
