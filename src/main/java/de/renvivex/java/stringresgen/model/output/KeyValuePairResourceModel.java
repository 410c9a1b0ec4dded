/*
 * Holds one output entry, either a key/value pair or a comment whose text is kept as the value
 * with a null key; the constructor used fixes the type, which isComment and isKeyValuePair report.
 */
package de.renvivex.java.stringresgen.model.output;

public class KeyValuePairResourceModel {

	enum LineType {
		KEY_VALUE_PAIR, COMMENT
	}

	private LineType mType;
	// Attribute
	private String mKey;
	private String mValue;

	public KeyValuePairResourceModel(String key, String value) {
		super();
		this.mKey = key;
		this.mValue = value;
		mType = LineType.KEY_VALUE_PAIR;
	}

	public KeyValuePairResourceModel(String comment) {
		this.mValue = comment;
		mType = LineType.COMMENT;
	}

	public boolean isComment() {
		return mType == LineType.COMMENT;
	}

	public boolean isKeyValuePair() {
		return mType == LineType.KEY_VALUE_PAIR;
	}

	public LineType getType() {
		return mType;
	}

	public String getKey() {
		return mKey;
	}

	public String getValue() {
		return mValue;
	}
}
