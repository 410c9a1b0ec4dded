package de.renvivex.java.stringresgen;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the workbooks that the tests read, and captures what the program logs.
 */
public class TestWorkbook {

    /** Key column A, header row 1; B to E hold the default language, de, en-US and frFR. */
    public static final String[][] TEXTS = {
            {"key", "", "de", "en-US", "frFR"},
            {"app_name", "App", "Meine \"App\" & Co", "My App", "Appli"},
            {"Welcome_Text", "Hello {user}", "Hallo {user}", "Hi {user}", ""},
            {"bad key!", "x", "y", "z", "w"},
    };
    public static final String[][] COLORS = {
            {"key", ""},
            {"primary", "#FF0000"},
    };

    /** A .xls file name gives the old binary format, any other an .xlsx. */
    public static File write(File file, String[] sheetNames, String[][]... sheets) throws IOException {
        Workbook workbook = file.getName().endsWith(".xls") ? new HSSFWorkbook() : new XSSFWorkbook();
        for (int s = 0; s < sheetNames.length; s++) {
            Sheet sheet = workbook.createSheet(sheetNames[s]);
            for (int r = 0; r < sheets[s].length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < sheets[s][r].length; c++) {
                    if (!sheets[s][r][c].isEmpty()) {
                        row.createCell(c).setCellValue(sheets[s][r][c]);
                    }
                }
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }
        return file;
    }

    public static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** Runs the job and returns what it printed to standard output and standard error. */
    public static String captureOutput(Runnable job) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(bytes, true);
        System.setOut(capture);
        System.setErr(capture);
        try {
            job.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return new String(bytes.toByteArray());
    }
}
