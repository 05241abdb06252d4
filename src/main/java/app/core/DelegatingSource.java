/*
 * ThreadSafeSource built from a SourceSpec that adds no behaviour of its own.
 */
package app.core;

public final class DelegatingSource extends ThreadSafeSource {
    public DelegatingSource(SourceSpec spec) {
        super(spec);
    }
}
