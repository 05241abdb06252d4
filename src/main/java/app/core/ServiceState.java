package app.core;

/** The state of a long-lived runner that DaoQueryContinuation's kind 16 waits on: ShutDown once it has stopped for good. */
public enum ServiceState {
    ShutDown
}
