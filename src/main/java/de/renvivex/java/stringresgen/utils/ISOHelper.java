/*
 * Checks whether a code is in the JDK's ISO 639 language list or ISO 3166 country list, printing a
 * blank line and then the whole list through Log.d first.
 */
package de.renvivex.java.stringresgen.utils;

import java.util.Arrays;
import java.util.Locale;

public class ISOHelper
{
	private static final String TAG = ISOHelper.class.getSimpleName();

	public static boolean isValidISO639(String langCode)
	{
		Log.d(TAG, "");
		Log.d(TAG, Arrays.toString(Locale.getISOLanguages()));
		// The match is exact and case-sensitive, so "en" is found but "EN" is not.
		return Arrays.asList(Locale.getISOLanguages()).contains(langCode);
	}

	public static boolean isValidISO3166(String countryCode)
	{
		Log.d(TAG, "");
		Log.d(TAG, Arrays.toString(Locale.getISOCountries()));
		return Arrays.asList(Locale.getISOCountries()).contains(countryCode);
	}

}
