package de.renvivex.java.stringresgen.control.generators;

import de.renvivex.java.stringresgen.model.output.StringResourceModel;

/**
 * Abstraction for any resource file generator
 */
public abstract class AbsResourceFileGenerator {

    /**
     * Each generator shown writes one output file for every language model, under the target path.
     */
    public abstract void generateStringResourceFiles(StringResourceModel stringResourceModel);
}
