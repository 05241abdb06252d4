package app.core;

// Stand-in for PerfMark's TaskCloseable: the open trace task of a running task (TaskTrace.scope).
public final class TraceScope {
}
