package app.core;

// Stand-in for Crashlytics' StackTraceTrimmingStrategy: shortens a stack trace before it is stored.
public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
