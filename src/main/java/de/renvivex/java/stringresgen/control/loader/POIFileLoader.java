/*
 * Opens a spreadsheet workbook through Apache POI's WorkbookFactory and wraps it in a
 * POITableWorkbookModel. A load that fails is logged and returns null, and both controllers check
 * for that null before using the result.
 */
package de.renvivex.java.stringresgen.control.loader;

import de.renvivex.java.stringresgen.model.input.AbsWorkbookModel;
import de.renvivex.java.stringresgen.model.input.POITableWorkbookModel;
import de.renvivex.java.stringresgen.utils.Log;

import java.io.File;
import java.io.IOException;

import org.apache.poi.EmptyFileException;
import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Loads a text file with the Apache POI Library.
 * <p/>
 * Current supported file formats:
 * - *.xlsx
 * - *.xls
 */
public class POIFileLoader extends AbsFileLoader {

    private static final String TAG = POIFileLoader.class.getSimpleName();

    public AbsWorkbookModel loadFile(final String filePath) {
        Log.ii(TAG, "START: load file: " + filePath + " ...");
        File inputFile = new File(filePath);
        try {
            // WorkbookFactory chooses between the xls and xlsx readers from the file's content.
            Workbook workbook = WorkbookFactory.create(inputFile);
            Log.i(TAG, "done.");
            return new POITableWorkbookModel(workbook);
        } catch (InvalidFormatException e) {
            Log.e(TAG, "InvalidFormatException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (EmptyFileException e) {
            Log.e(TAG, "EmptyFileException: " + e.getMessage());
        }
        // Reached only after one of the logged failures.
        return null;
    }
}
