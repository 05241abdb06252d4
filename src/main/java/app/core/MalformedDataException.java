/*
 * An IOException that records whether the content was malformed and a small data-type number.
 * Static factories cover the common combinations, and getMessage appends both fields to the plain
 * message.
 */
package app.core;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final byte dataType;
    public final boolean contentIsMalformed;

    public static MalformedDataException newMalformedWithCause(String message, Exception cause) {
        return new MalformedDataException(message, cause, true, 1);
    }

    public static MalformedDataException newMalformedWithCauseType4(String message, Exception cause) {
        return new MalformedDataException(message, cause, true, 4);
    }

    public static MalformedDataException newMalformedWithType8(String message) {
        return new MalformedDataException(message, null, true, 8);
    }

    public static MalformedDataException newMalformedNoContent(String message) {
        return new MalformedDataException(message, null, false, 1);
    }

    /** Fails with a malformed-container exception (data type 1) when the input breaks the rule. */
    public static void checkContainerInput(String message, boolean valid) throws MalformedDataException {
        // Throws only when valid is false, and never attaches a cause.
        if (!valid) {
            throw new MalformedDataException(message, null, true, 1);
        }
    }

    public MalformedDataException(String message, Throwable cause, boolean malformed, int dataType) {
        super(message, cause);
        contentIsMalformed = malformed;
        // Narrowed to a byte, so an int outside -128..127 wraps around.
        this.dataType = (byte) dataType;
    }

    @Override
    public String getMessage() {
        String originalMessage = super.getMessage();

        // With a null message the result starts directly with the bracketed fields, with no "null
        // " prefix.
        String addition = originalMessage != null ? originalMessage + " " : "";
        StringBuilder builder = (new StringBuilder(addition))
                .append("{contentIsMalformed=").append(contentIsMalformed)
                .append(", dataType=");
        // The data type and the closing "}" are appended through
        // StringBuilderUtils.appendIntAndSuffix.
        return StringBuilderUtils.appendIntAndSuffix(dataType, "}", builder);
    }
}
