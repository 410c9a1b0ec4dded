/*
 * Checks both escape functions against the exact escaped text of sample cells.
 */
package de.renvivex.java.stringresgen.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EscapeHelperTest {

    @Test
    public void androidValuesStayWellFormedAndLiteral() {
        assertEquals("Tom &amp; Jerry &lt;b&gt;", EscapeHelper.escapeForAndroid("Tom & Jerry <b>"));
        assertEquals("it\\'s \\\"ok\\\"", EscapeHelper.escapeForAndroid("it's \"ok\""));
        // \n and \r\n each count as one line break and become a literal \n.
        assertEquals("one\\ntwo\\nthree", EscapeHelper.escapeForAndroid("one\ntwo\r\nthree"));
        assertEquals("\\@home", EscapeHelper.escapeForAndroid("@home"));
        assertEquals("\\?attr", EscapeHelper.escapeForAndroid("?attr"));
        // Only a leading @ or ? gets a backslash; inside the text they stay as typed.
        assertEquals("mail@home?", EscapeHelper.escapeForAndroid("mail@home?"));
    }

    @Test
    public void iosValuesKeepTheLineValid() {
        // iOS leaves & and single quotes as typed.
        assertEquals("say \\\"hi\\\" & 'bye'", EscapeHelper.escapeForIOS("say \"hi\" & 'bye'"));
        assertEquals("one\\ntwo", EscapeHelper.escapeForIOS("one\r\ntwo"));
    }
}
