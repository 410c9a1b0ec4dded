/*
 * Reads a translation table column by column. Each column from the configured from column to the
 * to column becomes one LanguageResourceModel, named by its header cell. Each row below the header
 * whose key cell passes the key regex then adds that column's cell as a key/value pair.
 */
package de.renvivex.java.stringresgen.control.parser;

import de.renvivex.java.stringresgen.model.input.AbsTableModel;
import de.renvivex.java.stringresgen.model.output.KeyValuePairResourceModel;
import de.renvivex.java.stringresgen.model.output.LanguageResourceModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.model.output.UserInputParams;
import de.renvivex.java.stringresgen.utils.Log;

import java.util.regex.Pattern;

public class DefaultStringResourceParser extends AbsStringResourceParser {
	private static final String TAG = DefaultStringResourceParser.class
			.getSimpleName();

	@Override
	public StringResourceModel parseTableModel(AbsTableModel tableModel,
			UserInputParams params) {

		Log.ii(TAG, "START: parse TabelModel 2 StringResourceModel...");

		StringResourceModel stringResourceModel = new StringResourceModel(
				params);

		Pattern pattern = Pattern.compile(params.getKeyRegex());
		// IMPORTANT: "-1" because the parameter value starts with 1 (not 0) and
		// so we have to move it one step back
		int keyColumn = params.getKeyColumnInt();
		int langHeaderRow = params.getLangHeaderRowInt() - 1;

		// Column letters arrive as zero-based indices ("A" is 0, "C" is 2), so unlike the header
		// row they need no shift; the range includes both ends.
		int langFromColumn = params.getLangFromColumnInt();
		int langToColumn = params.getLangToColumnInt();

		for (int langIndex = langFromColumn; langIndex <= langToColumn; langIndex++) {
			String lang = tableModel.getValueAt(langHeaderRow, langIndex)
					.toString();

			LanguageResourceModel languageResourceModel;
			// "en-US" splits on the dash into "en" and "US", while "enUS" has no dash and is cut
			// after two characters into "en" and "US"; shorter headers such as "de" get a null
			// region.
			if (lang.length() >= 4) {
				String[] langRegion = lang.split("-");
				if (langRegion.length > 1) {
					languageResourceModel = new LanguageResourceModel(
							langRegion[0], langRegion[1]);
				} else {
					String language = lang.substring(0, 2);
					String region = lang.substring(2, lang.length());
					languageResourceModel = new LanguageResourceModel(language,
							region);
				}
			} else {
				languageResourceModel = new LanguageResourceModel(lang);
			}

			// Added before its pairs are filled; the list holds this same object, so pairs added
			// below still show up in the result.
			stringResourceModel.addLanguageResourceModel(languageResourceModel);
			Log.i(TAG, "parse: " + lang);

			// With header row "1" (index 0), data is read from index 1 through the last row.
			for (int rowIndex = langHeaderRow + 1; rowIndex < tableModel
					.getRowCount(); rowIndex++) {
				String key = tableModel.getValueAt(rowIndex, keyColumn)
						.toString();
				// plausibility check:
				// IF key does not match the regular key expression => skip this
				// row
				if (key.equals("") || !pattern.matcher(key).matches()) {
					Log.i(TAG, "invalid key: \"" + key
							+ "\" (-regex invalid or empty)");
					continue;
				}

				String value = tableModel.getValueAt(rowIndex, langIndex).toString();

				// Without debug, an empty cell adds nothing, so languages can end up with
				// different numbers of pairs.
				if (!value.equals("")) {
					languageResourceModel
							.addKeyValuePair(new KeyValuePairResourceModel(key,
									value));
					// IF debug == true, use the key itself as value for
					// missing translations
				} else if (params.isDebug()) {
					languageResourceModel
							.addKeyValuePair(new KeyValuePairResourceModel(key,
									key));
				}
			}
		}
		Log.i(TAG, "done.");
		return stringResourceModel;
	}
}
