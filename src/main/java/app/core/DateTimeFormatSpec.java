package app.core;

/** A date/time placeholder's conversion character (what follows %t, e.g. 'H' for the hour). */
public final class DateTimeFormatSpec {
    public final char conversion;

    public DateTimeFormatSpec(char conversion) {
        this.conversion = conversion;
    }
}
