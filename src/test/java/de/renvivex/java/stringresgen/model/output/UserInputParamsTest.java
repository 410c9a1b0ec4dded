/*
 * Checks that column letters turn into zero-based indices, counting like spreadsheet columns.
 */
package de.renvivex.java.stringresgen.model.output;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserInputParamsTest {

    @Test
    public void columnLettersGiveZeroBasedIndices() {
        UserInputParams params = new UserInputParams("A", "1", "Z", "AA");
        assertEquals(0, params.getKeyColumnInt());
        assertEquals(25, params.getLangFromColumnInt());
        assertEquals(26, params.getLangToColumnInt());
        params.setLangToColumn("AB");
        assertEquals(27, params.getLangToColumnInt());
        params.setLangToColumn("BA");
        // BA is B=2, A=1, so 2×26 + 1 − 1 = 52; likewise AA gives 1×26 + 1 − 1 = 26.
        assertEquals(52, params.getLangToColumnInt());
    }
}
