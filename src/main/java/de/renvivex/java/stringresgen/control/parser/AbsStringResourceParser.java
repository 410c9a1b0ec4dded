/*
 * Declares the one step that turns a table of cells into a StringResourceModel, steered by
 * UserInputParams; each subclass supplies its own parsing rules.
 */
package de.renvivex.java.stringresgen.control.parser;

import de.renvivex.java.stringresgen.model.input.AbsTableModel;
import de.renvivex.java.stringresgen.model.output.StringResourceModel;
import de.renvivex.java.stringresgen.model.output.UserInputParams;

public abstract class AbsStringResourceParser {
	/**
	 * 
	 * @param tableModel
	 * @return the parsed String resources
	 */
	public abstract StringResourceModel parseTableModel(AbsTableModel tableModel, UserInputParams userInputParams);
}
