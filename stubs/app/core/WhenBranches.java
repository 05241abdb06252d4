package app.core;

// Stand-in for Kotlin's exhaustive-when failure under the name CardShareTask calls it by.
public final class WhenBranches {
    private WhenBranches() {
    }

    public static RuntimeException noMatch() {
        return Failures.noBranch();
    }
}
