package de.renvivex.java.stringresgen.control.loader;

import de.renvivex.java.stringresgen.model.input.AbsWorkbookModel;

/**
 * Abstraction for any text file loader
 */
public abstract class AbsFileLoader {

    /**
     * The working directory of the JVM, read once when the class is first loaded.
     */
    public final static String ROOT_PATH = System.getProperty("user.dir");

    /**
     * Load a file at the given file path
     *
     * @param filePath file path
     * @return interpreted workbook model
     */
    public abstract AbsWorkbookModel loadFile(String filePath);
}
