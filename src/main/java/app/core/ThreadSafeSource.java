package app.core;

/** A source made for one SourceSpec, which it keeps (DelegatingSource passes its spec up). */
public abstract class ThreadSafeSource {
    public final SourceSpec spec;

    protected ThreadSafeSource(SourceSpec spec) {
        this.spec = spec;
    }
}
