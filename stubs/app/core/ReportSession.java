package app.core;

// Stand-in for Crashlytics' report model of one app session (what SessionReport holds): it hands out a builder that
// starts from its values.
public abstract class ReportSession {
    public abstract SessionReportBuilder toBuilder();
}
