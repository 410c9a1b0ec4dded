/*
 * Prints the usage text, then runs a command line generation through ArgsController when arguments
 * exist, or otherwise opens the Swing UI. The success line is logged even when the run stopped
 * early, since failures are only logged.
 */
package de.renvivex.java.stringresgen.control.main;

import de.renvivex.java.stringresgen.utils.Log;

/**
 * StringResGen main class
 */
public class Main {

    private static final String
            TAG = Main.class.getSimpleName();


    public static void main(String[] args) {
        ArgsController.printUsage();

        if (args.length > 0) {
            Log.d(TAG, "START: with args...");
            new ArgsController(args);
            Log.ii(TAG, "generate string resources succeeded ***");
        } else {
            Log.d(TAG, "START: ui thread.");
            new UIController();
        }

    }
}
