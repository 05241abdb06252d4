package app.core;

// Stand-in for Kotlin's NoWhenBranchMatchedException throw under the name ReportPage calls (Assertions.fail).
public final class BranchGuard {
    private BranchGuard() {
    }

    public static void fail() {
        Assertions.fail();
    }
}
