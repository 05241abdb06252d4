package app.core;

/** A placeholder's printf options: its flag characters, width and precision (-1 when absent), and upper case. */
public final class FormatFlags {
    public final String flags;
    public final int width;
    public final int precision;
    public final boolean upperCase;

    public FormatFlags(String flags, int width, int precision, boolean upperCase) {
        this.flags = flags;
        this.width = width;
        this.precision = precision;
        this.upperCase = upperCase;
    }

    /** Appends the options as printf writes them after '%': flags, width, '.' and precision. */
    public void appendFlags(StringBuilder out) {
        out.append(flags);
        if (width >= 0) out.append(width);
        if (precision >= 0) out.append('.').append(precision);
    }

    public boolean isUpperCase() {
        return upperCase;
    }
}
