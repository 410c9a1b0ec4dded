/*
 * Runs one whole generation from command line flag/value pairs, all inside the constructor. The
 * pairs are hashed into a map and turned into UserInputParams. The POI loader then opens the
 * source file, the named table is looked up, and the default parser turns it into a
 * StringResourceModel. Finally, the generator for the chosen OS writes the files. A missing
 * required flag is only logged, and the run goes on with whatever the params hold. An odd argument
 * count, a failed load or an unknown table stop the run before any file is written.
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

import java.util.HashMap;

/**
 * Commandline arguments controller
 */
public class ArgsController {

    private static final String
            TAG = ArgsController.class.getSimpleName();
    /**
     * The parser and both generators are created for each controller, but a run uses only the
     * generator that matches the OS.
     */
    private AbsStringResourceParser mAbsStringResourceParser = new DefaultStringResourceParser();
    private AbsResourceFileGenerator mAndroidResourceFileGenerator = new AndroidResourceFileGenerator();
    private AbsResourceFileGenerator mIOSResourceFileGenerator = new IOSResourceFileGenerator();

    public ArgsController(String[] args) {
        // Arguments must come in pairs, so "-os android -out res" has four, while an odd count
        // would make hashArgs read past the end of the array.
        if (args.length % 2 != 0) {
            Log.e(TAG, "args count");
        } else {
            UserInputParams params = parseMappedArgs(hashArgs(args));
            AbsFileLoader fileLoader = new POIFileLoader();
            AbsWorkbookModel tableWorkbook = fileLoader.loadFile(params.getSourceFilePath());
            // The loader has logged why the file could not be read. Nothing is generated.
            if (tableWorkbook == null) {
                return;
            }
            // The table name comes from -table; if that flag was absent, the lookup uses whatever
            // the params hold by default.
            AbsTableModel table = tableWorkbook.getTableModel(params.getTableName());
            if (table == null) {
                Log.e(TAG, "table not found: " + params.getTableName());
                return;
            }
            StringResourceModel stringResourceModel = mAbsStringResourceParser.parseTableModel(table, params);

            // Only ANDROID or IOS write files, so any other value of getOS, such as after an
            // unknown -os, ends the run silently here.
            if (params.getOS() == UserInputParams.OS.ANDROID) {
                mAndroidResourceFileGenerator.generateStringResourceFiles(stringResourceModel);
            } else if (params.getOS() == UserInputParams.OS.IOS) {
                mIOSResourceFileGenerator.generateStringResourceFiles(stringResourceModel);
            }
        }
    }

    /**
     * Lists every ArgParam flag with its description, in enum declaration order.
     */
    public static void printUsage() {
        Log.d(TAG, "******************************************");
        Log.d(TAG, "************** StringResGen **************");
        Log.d(TAG, "******************************************");
        Log.d(TAG, "Support: ");
        Log.d(TAG, "*.xls, *.xlsx");
        Log.d(TAG, "Usage: ");
        for (ArgParam arg : ArgParam.values()) {
            Log.d(TAG, "\"" + arg.param + "\" >> " + arg.desc);
        }
        Log.d(TAG, "******************************************");
    }

    /**
     * Parse the given args
     *
     * @param mappedArgs hash mapped program args
     */
    private UserInputParams parseMappedArgs(HashMap<String, String> mappedArgs) {
        // Flags are read one after another; os, out, keys, table, lang, from and to log an error
        // when absent, while the other flags are simply skipped. Map keys that match no ArgParam
        // are ignored.
        UserInputParams userInputParams = new UserInputParams();
        String param;

        param = ArgParam.OS.param;
        if (mappedArgs.containsKey(param)) {
            String inputOS = mappedArgs.get(param);
            // The match is exact against the lower-cased enum name, so "android" matches but
            // "Android" does not.
            if (inputOS.equals(UserInputParams.OS.ANDROID.name().toLowerCase())) {
                userInputParams.setOS(UserInputParams.OS.ANDROID);
            } else if (inputOS.equals(UserInputParams.OS.IOS.name().toLowerCase())) {
                userInputParams.setOS(UserInputParams.OS.IOS);
            } else {
                Log.e(TAG, "unknown os param: " + inputOS);
            }
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.DEBUG.param;
        if (mappedArgs.containsKey(param)) {
            // parseBoolean returns true only for "true" in any letter case, and false for every
            // other value.
            userInputParams.setDebug(Boolean.parseBoolean(mappedArgs.get(param)));
        }

        // The input path is not reported when missing; the loader then receives whatever the
        // params hold by default.
        param = ArgParam.IN.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setSourceFilePath(mappedArgs.get(param));
        }

        param = ArgParam.OUT.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setTargetResourcePath(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }


        param = ArgParam.KEYS.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setKeyColumn(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.TABLENAME.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setTableName(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.LANG.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setLangHeaderRow(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.FROM.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setLangFromColumn(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.TO.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setLangToColumn(mappedArgs.get(param));
        } else {
            Log.e(TAG, "param " + param + " not found.");
        }

        param = ArgParam.REGEX.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setKeyRegex(mappedArgs.get(param));
        }

        param = ArgParam.ESCAPE.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setEscapeStrings(Boolean.parseBoolean(mappedArgs.get(param)));
        }

        param = ArgParam.OUT_FILENAME.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setOutputFileName(mappedArgs.get(param));
        }

        param = ArgParam.NAMEDPLACEHOLDER.param;
        if (mappedArgs.containsKey(param)) {
            // The raw string, described in the usage text as a config file path, is handed to the
            // setter unchanged.
            userInputParams.setNamedPlaceHolderMap(mappedArgs.get(param));
        }

        param = ArgParam.FORCE_LOWER_CASE_KEYS.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setForceLowerCaseLetters(Boolean.parseBoolean(mappedArgs.get(param)));
        }

        param = ArgParam.RESOURCE_TYPE.param;
        if (mappedArgs.containsKey(param)) {
            userInputParams.setResourceType(mappedArgs.get(param));
        }
        // Printed after every setter, so the log shows the final configuration.
        userInputParams.printConfig();

        return userInputParams;
    }

    /**
     * Hash commandline args
     *
     * @param args commandline args
     * @return hashmap of the args
     */
    private HashMap<String, String> hashArgs(String[] args) {
        // Even indices are flags and the following odd index is the value; a repeated flag keeps
        // its last value, so "-os ios -os android" gives android. Callers must pass an even-length
        // array, which the constructor checks.
        HashMap<String, String> mappedArgs = new HashMap<String, String>();
        for (int i = 0; i < args.length; i += 2) {
            mappedArgs.put(args[i], args[i + 1]);
        }
        return mappedArgs;
    }

    /**
     * Each constant pairs the flag that parseMappedArgs looks up in the map with the description
     * printUsage shows.
     */
    public enum ArgParam {
        OS("-os", "target os (android|ios)"),
        DEBUG("-debug", "enable debug mode"),
        IN("-input", "file path (*.xls,*.xlsx)"),
        OUT("-out", "output path (c:/android/project/res/|TODO ios example)"),
        TABLENAME("-table", "table name (Tabelle1|Version3)"),
        KEYS("-keys", "resource key column (A|C|AB)"),
        LANG("-lang", "language key name row (1|2|..)"),
        FROM("-from", "from language column (A|C|AB)"),
        TO("-to", "to language column (A|C|AB)"),
        REGEX("-regex", "key regex"),
        ESCAPE("-escape", "escape string resources (true|false)"),
        NAMEDPLACEHOLDER("-namedplaceholder", "Named placeholder config file path (c:/config.txt)"),
        OUT_FILENAME("-fileName", "android string xml output filename (strings.xml|generated_strings.xml|..)"),
        FORCE_LOWER_CASE_KEYS("-lowerCase", "force output keys to only use lower case letters (true|false) default = false"),
        RESOURCE_TYPE("-resourceType", "defines which type of resources will be generated (string|color|..) default = string");


        private String param;
        private String desc;

        ArgParam(String param, String desc) {
            this.param = param;
            this.desc = desc;
        }

        public String getParam() {
            return param;
        }
    }
}
