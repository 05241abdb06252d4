package app.core;

// Stand-in for Crashlytics' report filter: which stored reports to send; ALL sends every one.
public final class ReportFilter {
    public static final ReportFilter ALL = new ReportFilter();
}
