package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports what should not happen, to the Java log.
 */
public final class Diagnostics {
    static final Logger logger = Logger.getLogger("app.core");

    private Diagnostics() {
    }

    public static void reportError(String message) {
        logger.log(Level.SEVERE, message);
    }

    /** A warning (MacKeySupport: an algorithm refused in FIPS mode). */
    public static void warn(String message) {
        logger.log(Level.WARNING, message);
    }

    /** A plain note (ArtworkCoroutine kind 0: no artwork found). */
    public static void log(String message) {
        logger.log(Level.INFO, message);
    }
}
