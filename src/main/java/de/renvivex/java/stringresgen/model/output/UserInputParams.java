/*
 * Holds every setting for one run, starting from field defaults and changed through setters.
 * Column letters and the header row stay strings as given and become numbers only when an *Int
 * getter is called, so they are checked only there. Columns turn into zero-based indices, while
 * the header row stays 1-based. printConfig logs the current values, and the named placeholder map
 * is built from a file path handed to its setter.
 */
package de.renvivex.java.stringresgen.model.output;

import de.renvivex.java.stringresgen.control.generators.AndroidResourceFileGenerator;
import de.renvivex.java.stringresgen.control.generators.IOSResourceFileGenerator;
import de.renvivex.java.stringresgen.control.loader.AbsFileLoader;
import de.renvivex.java.stringresgen.utils.Log;
import de.renvivex.java.stringresgen.utils.NamedPlaceHolderHelper;

import java.util.HashMap;

public class UserInputParams {

	public enum OS {
		ANDROID, IOS
	}

	private static final String TAG = UserInputParams.class.getSimpleName();
	/**
	 * Null unless setOS is called; printConfig then picks the iOS default file name.
	 */
	private OS mOS;
	// Input Parameter
	private boolean mDebug = false;
	private boolean mEscapeStrings = true;
	private boolean mForceLowerCaseLetters;
	/**
	 * Inside a character class | is a literal, so keys may hold letters, digits, _ and |; the *
	 * also lets an empty key match.
	 */
	private String mKeyRegex = "[a-zA-Z0-9|_]*";
	private String mTableName = "Tabellenblatt1";
	/**
	 * Default layout: keys in column A, languages in columns B through C inclusive.
	 */
	private String mKeyColumn = "A";
	private String mLangToColumn = "C";
	private String mResourceType = "string";

	/**
	 * 1-based row number as text; the parser subtracts one to get the table index.
	 */
	private String mLangHeaderRow = "1";

	private String mSourceFilePath = "";

	private String mLangFromColumn = "B";

	/** By default the filename depends on the OS */
	private String mOutputFileName = null;

	/** Folder where the output should be generated */
	private String mTargetResourcePath = AbsFileLoader.ROOT_PATH + "/results";

	/**
	 * Starts empty, so printConfig reports false until setNamedPlaceHolderMap replaces it.
	 */
	private HashMap<String, String> mNamedPlaceHolderMap = new HashMap<>();

	public UserInputParams() {

	}

	/**
	 * Sets only the table layout; every other field keeps its default, and none of these strings
	 * is checked here.
	 */
	public UserInputParams(String keyColumn, String langHeaderRow,
			String langFromColumn, String langToColumn) {
		mKeyColumn = keyColumn;

		mLangHeaderRow = langHeaderRow;
		mLangFromColumn = langFromColumn;
		mLangToColumn = langToColumn;

	}

	/**
	 * An OS that is not set prints as null. The fallback file name is only printed;
	 * mOutputFileName stays null.
	 */
	public void printConfig() {
		String outputFile = mOutputFileName;
		// Any OS other than ANDROID, null included, falls back to the iOS default name.
		if (outputFile == null) {
			if (mOS == OS.ANDROID)
				outputFile = AndroidResourceFileGenerator.ANDROID_DEFAULT_FILE_NAME;
			else
				outputFile = IOSResourceFileGenerator.IOS_DEFAULT_FILE_NAME;
		}

		Log.ii(TAG, "CONFIG:");
		Log.i(TAG, "set -os = " + mOS);
		Log.i(TAG, "set -debug = " + mDebug);
		Log.i(TAG, "set -escape = " + mEscapeStrings);
		Log.i(TAG, "set -out = " + mTargetResourcePath);
		Log.i(TAG, "set -table = " + mTableName);
		Log.i(TAG, "set -regex = " + mKeyRegex);
		Log.i(TAG, "set -keys = " + mKeyColumn);
		Log.i(TAG, "set -lang = " + mLangHeaderRow);
		Log.i(TAG, "set -from = " + mLangFromColumn);
		Log.i(TAG, "set -to = " + mLangToColumn);
		Log.i(TAG, "set -fileName = " + outputFile);
		Log.i(TAG, "set -namedplaceholder = " + (!mNamedPlaceHolderMap.isEmpty()));
	}

	/**
	 * @param rawString
	 *            alphabetic String
	 * @return the Integer equivalent
	 */
	private static int columnStringToIndex(String rawString) {

		// Expects uppercase letters, as only A to Z are looked up.
		final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
		int columnIndex = 0;
		for (int i = 0; i < rawString.length(); i++) {
			char c = rawString.charAt(i);
			int indexOfChar = ALPHABET.indexOf(c);
			// The letter's place counted from the right, 0 for the last letter.
			int offset = rawString.length() - 1 - i;
			// Leading letters count 1 to 26 times a power of 26 and the last letter counts 0 to
			// 25, which yields a zero-based index: "AB" gives 26*1 + 1 = 27 and "BA" gives 26*2 +
			// 0 = 52. The += on the double from Math.pow narrows back to int.
			if (offset > 0)
				columnIndex += Math.pow(ALPHABET.length(), offset) * (indexOfChar + 1);
			else
				columnIndex += indexOfChar;
		}
		// An empty string returns 0, the same as "A".
		return columnIndex;
	}

	public OS getOS() {
		return mOS;
	}

	public void setOS(OS os) {
		this.mOS = os;
	}

	public boolean isDebug() {
		return mDebug;
	}

	public void setDebug(boolean mDebug) {
		this.mDebug = mDebug;
	}

	public String getLangHeaderRow() {
		return mLangHeaderRow;
	}

	public int getLangHeaderRowInt() {
		// Throws NumberFormatException if the text is not a whole number.
		return Integer.parseInt(mLangHeaderRow);
	}

	public void setLangHeaderRow(String mLangHeaderRow) {
		this.mLangHeaderRow = mLangHeaderRow;
	}

	public String getKeyColumn() {
		return mKeyColumn;
	}

	public int getKeyColumnInt() {
		// Zero-based: the default "A" gives 0.
		return columnStringToIndex(mKeyColumn);
	}

	public void setKeyColumn(String mKeyColumn) {
		this.mKeyColumn = mKeyColumn;
	}

	public String getLangFromColumn() {
		return mLangFromColumn;
	}

	public int getLangFromColumnInt() {
		// The default "B" gives 1.
		return columnStringToIndex(mLangFromColumn);
	}

	public void setLangFromColumn(String mLangFromColumn) {
		this.mLangFromColumn = mLangFromColumn;
	}

	public String getLangToColumn() {
		return mLangToColumn;
	}

	public int getLangToColumnInt() {
		// The default "C" gives 2.
		return columnStringToIndex(mLangToColumn);
	}

	public void setLangToColumn(String mLangToColumn) {
		this.mLangToColumn = mLangToColumn;
	}

	public String getSourceFilePath() {
		return mSourceFilePath;
	}

	public void setSourceFilePath(String mSourceFilePath) {
		this.mSourceFilePath = mSourceFilePath;
	}

	public String getTargetResourcePath() {
		return mTargetResourcePath;
	}

	public void setTargetResourcePath(String mTargetResourcePath) {
		this.mTargetResourcePath = mTargetResourcePath;
	}

	public String getTableName() {
		return mTableName;
	}

	public void setTableName(String mTableName) {
		this.mTableName = mTableName;
	}

	public String getKeyRegex() {
		return mKeyRegex;
	}

	public void setKeyRegex(String mKeyRegex) {
		this.mKeyRegex = mKeyRegex;
	}

	public String getOutputFileName() {
		return mOutputFileName;
	}

	public void setOutputFileName(String outputFileName) {
		this.mOutputFileName = outputFileName;
	}

	public boolean isEscapeStrings() {
		return mEscapeStrings;
	}

	public void setEscapeStrings(boolean escapeStrings) {
		this.mEscapeStrings = escapeStrings;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public HashMap<String, String> getNamedPlaceHolderMap() {
		return mNamedPlaceHolderMap;
	}

	public void setNamedPlaceHolderMap(String path) {
		// Replaces the whole map with the one the helper builds from the file at path; earlier
		// entries are not merged.
		this.mNamedPlaceHolderMap = NamedPlaceHolderHelper.loadNamedPlaceHolderConfigFileAndGenerateHashMap(path);
	}

	public boolean isForceLowerCaseLetters() {
		return mForceLowerCaseLetters;
	}

	public void setForceLowerCaseLetters(boolean mForceLowerCaseLetters) {
		this.mForceLowerCaseLetters = mForceLowerCaseLetters;
	}

	public String getResourceType() {
		return mResourceType;
	}

	public void setResourceType(String resourceType) {
		mResourceType = resourceType;
	}

}
