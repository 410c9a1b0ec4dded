package de.renvivex.java.stringresgen.utils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Named placeholders: a UTF-8 file of name=replacement lines, e.g. {user}=%1$s, whose names are
 * replaced in every value.
 */
public class NamedPlaceHolderHelper
{
	private static final String TAG = NamedPlaceHolderHelper.class.getSimpleName();

	/**
	 * Each line is split at its first '='; a line with no name before one is skipped. A file that can't be
	 * read gives an empty map.
	 */
	public static HashMap<String, String> loadNamedPlaceHolderConfigFileAndGenerateHashMap(String path)
	{
		HashMap<String, String> map = new HashMap<>();
		try
		{
			for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8))
			{
				int split = line.indexOf('=');
				if (split > 0)
				{
					map.put(line.substring(0, split), line.substring(split + 1));
				}
			}
		}
		catch (IOException e)
		{
			Log.e(TAG, "IOException: named placeholder file " + path + ": " + e.getMessage());
		}
		return map;
	}

	public static String replaceNamedPlaceHolder(String value, HashMap<String, String> namedPlaceHolderMap)
	{
		for (Map.Entry<String, String> entry : namedPlaceHolderMap.entrySet())
		{
			value = value.replace(entry.getKey(), entry.getValue());
		}
		return value;
	}
}
