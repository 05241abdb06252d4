package app.core;

/** Where actions land: target takes pointer values, sink takes the output steps. */
public final class PointerChangeSink {
    public final Target target;
    public final Sink sink;

    public PointerChangeSink(Target target, Sink sink) {
        this.target = target;
        this.sink = sink;
    }

    /** Takes a value as the primary or the secondary pointer. */
    public interface Target {
        void applyPrimary(int value);

        void applySecondary(int value);
    }

    /** The steps of an output: flush, commit, reset or abort. */
    public interface Sink {
        void flush();

        void commit();

        void reset();

        void abort();
    }
}
