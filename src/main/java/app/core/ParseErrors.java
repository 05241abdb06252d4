package app.core;

import android.util.Log;

/**
 * The error for a string that could not be parsed (RenderUtils.parseError on its own): logged under type, and
 * returned, not thrown, as a ParseException naming the type and the input.
 */
public final class ParseErrors {
    private ParseErrors() {
    }

    public static ParseException of(Exception exception, String type, String input) {
        Log.e(type, "Failed to parse " + type + " for string [" + input + "] with exception: " + exception.getMessage());
        return new ParseException("Failed to parse " + type + " for string [" + input + "]", exception);
    }
}
