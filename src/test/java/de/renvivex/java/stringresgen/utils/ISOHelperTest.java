/*
 * Checks one accepted and one rejected code for each list, ISO 639 languages and ISO 3166 regions.
 */
package de.renvivex.java.stringresgen.utils;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ISOHelperTest {

    @Test
    public void codesAreCheckedAgainstTheIsoLists() {
        assertTrue(ISOHelper.isValidISO639("de"));
        assertFalse(ISOHelper.isValidISO639("xq"));
        assertTrue(ISOHelper.isValidISO3166("US"));
        assertFalse(ISOHelper.isValidISO3166("QQ"));
    }
}
