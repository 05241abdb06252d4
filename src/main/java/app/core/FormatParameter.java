package app.core;

/** One placeholder of a log format: its options (FormatFlags) and the index of the argument it formats. */
public abstract class FormatParameter {
    public final Object options;
    public final int index;

    public FormatParameter(FormatFlags options, int index) {
        this.options = options;
        this.index = index;
    }

    public abstract void appendFormatted(MessageFormatter formatter, Object arg);
}
