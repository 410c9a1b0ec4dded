/*
 * Collects the entries for one language, named by a language code and a region that is null when
 * absent, as hasRegion tests. Entries keep insertion order, and getKeyValuePairs returns the live
 * list, so changes made through it change this model.
 */
package de.renvivex.java.stringresgen.model.output;

import java.util.ArrayList;
import java.util.List;

public class LanguageResourceModel {
	private String mLanguage;
	private String mRegion;
	private List<KeyValuePairResourceModel> mKeyValuePairs;

	public LanguageResourceModel(String language, String region) {
		super();
		mKeyValuePairs = new ArrayList<KeyValuePairResourceModel>();
		mLanguage = language;
		mRegion = region;
	}

	public LanguageResourceModel(String language) {
		this(language, null);
	}

	public boolean hasRegion() {
		return mRegion != null;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public String getRegion() {
		return mRegion;
	}

	public List<KeyValuePairResourceModel> getKeyValuePairs() {
		return mKeyValuePairs;
	}

	public void addKeyValuePair(KeyValuePairResourceModel keyValuePair) {
		mKeyValuePairs.add(keyValuePair);
	}
}
