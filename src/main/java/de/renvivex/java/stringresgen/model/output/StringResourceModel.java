/*
 * Root of the parsed output: it keeps the configuration it was created with and the language
 * models in the order they were added. getLanguageResourceModels hands out the live list rather
 * than a copy, so callers can change it.
 */
package de.renvivex.java.stringresgen.model.output;

import java.util.ArrayList;
import java.util.List;

public class StringResourceModel {
	/** Config Object */
	private UserInputParams mUserInputParams;
	private List<LanguageResourceModel> mLanguageResourceModels;

	public StringResourceModel(UserInputParams userInputParams) {
		mLanguageResourceModels = new ArrayList<LanguageResourceModel>();
		this.mUserInputParams = userInputParams;
	}

	/** Config Object */
	public UserInputParams getUserInputParams() {
		return mUserInputParams;
	}

	public List<LanguageResourceModel> getLanguageResourceModels() {
		return mLanguageResourceModels;
	}

	public void addLanguageResourceModel(
			LanguageResourceModel languageResourceModel) {
		mLanguageResourceModels.add(languageResourceModel);
	}

}
