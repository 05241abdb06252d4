package app.core;

import com.google.common.collect.ComparisonChain;

/** Guava's ComparisonChain under the name the track selector's sort keys use: the first difference decides. */
public final class CompareChain {
    public static final CompareChain START = new CompareChain(ComparisonChain.start());
    private final ComparisonChain chain;

    private CompareChain(ComparisonChain chain) {
        this.chain = chain;
    }

    /** false before true. */
    public CompareChain compare(boolean left, boolean right) {
        return new CompareChain(chain.compareFalseFirst(left, right));
    }

    public int result() {
        return chain.result();
    }
}
