package app.core;

// Stand-in for a tracing library's span record under the name CrashReportCache gives it: marks that a throwable's spans were taken from its cause.
public final class SpanMarker {
}
