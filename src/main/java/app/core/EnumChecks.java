package app.core;

/** Checks of protocol enum values. */
public final class EnumChecks {
    private EnumChecks() {
    }

    /** An unrecognized value has no number: asking for it always throws. */
    public static void rejectUnrecognized() {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
