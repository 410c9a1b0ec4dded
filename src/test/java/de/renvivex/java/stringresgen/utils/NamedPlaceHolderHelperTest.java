/*
 * Checks how a placeholder file is read into a map and how the map is applied to a value,
 * including a file that can't be read.
 */
package de.renvivex.java.stringresgen.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NamedPlaceHolderHelperTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void fileLinesSplitAtTheFirstEqualsAndReplaceEveryOccurrence() throws Exception {
        File file = mFolder.newFile("placeholders.txt");
        // The second line is split only at its first '=', so its replacement keeps " €=x"; the
        // third line has no '=' and is skipped, leaving two entries.
        Files.write(file.toPath(), "{user}=%1$s\n{sum}=%2$d €=x\nno pair here\n".getBytes(StandardCharsets.UTF_8));

        HashMap<String, String> map = NamedPlaceHolderHelper.loadNamedPlaceHolderConfigFileAndGenerateHashMap(file.getPath());

        assertEquals(2, map.size());
        assertEquals("%2$d €=x", map.get("{sum}"));
        // Both occurrences of {user} are replaced, not just the first.
        assertEquals("%1$s and %1$s pay %2$d €=x", NamedPlaceHolderHelper.replaceNamedPlaceHolder("{user} and {user} pay {sum}", map));
    }

    @Test
    public void anUnreadableFileGivesAnEmptyMap() {
        assertTrue(NamedPlaceHolderHelper.loadNamedPlaceHolderConfigFileAndGenerateHashMap(
                new File(mFolder.getRoot(), "missing.txt").getPath()).isEmpty());
    }
}
