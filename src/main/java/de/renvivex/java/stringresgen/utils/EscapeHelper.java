package de.renvivex.java.stringresgen.utils;

/**
 * Escapes a cell's text so that it stays valid, and reads as typed, inside the generated files.
 */
public class EscapeHelper
{
	private static final String LINE_BREAK = "\r\n|\r|\n";

	/**
	 * For the text between <string name="k"> and </string>: XML entities, backslashes before
	 * quotes, \n for line breaks, and a backslash before a leading @ or ? that Android would
	 * read as a reference.
	 */
	public static String escapeForAndroid(String value)
	{
		String escaped = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("'", "\\'").replace("\"", "\\\"").replaceAll(LINE_BREAK, "\\\\n");
		if (escaped.startsWith("@") || escaped.startsWith("?"))
		{
			escaped = "\\" + escaped;
		}
		return escaped;
	}

	/**
	 * For the text inside "k"="...";: a backslash before quotes and \n for line breaks.
	 */
	public static String escapeForIOS(String value)
	{
		return value.replace("\"", "\\\"").replaceAll(LINE_BREAK, "\\\\n");
	}
}
