package app.core;

// Stand-in for Guava's ComparisonChain.start() under the name DefaultTrackSelector reads it: hands on to Guava's.
public final class ComparisonChain {
    public static final com.google.common.collect.ComparisonChain START = com.google.common.collect.ComparisonChain.start();

    private ComparisonChain() {
    }
}
