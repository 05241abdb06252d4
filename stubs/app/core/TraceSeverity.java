package app.core;

// Stand-in for grpc's channel trace event severity.
public enum TraceSeverity {
    CT_INFO, CT_WARNING, CT_ERROR
}
