/*
 * Prints messages to standard output, or to standard error for e, each method with its own prefix;
 * the tag argument is never printed.
 */
package de.renvivex.java.stringresgen.utils;

public class Log
{
	public static void d(String tag, String msg)
	{
		System.out.println(msg);
	}

	public static void ii(String tag, String msg)
	{
		System.out.println("*** " + msg);
	}

	public static void i(String tag, String msg)
	{
		System.out.println("> " + msg);
	}

	public static void e(String tag, String msg)
	{
		System.err.println("error> " + msg);
	}

}
