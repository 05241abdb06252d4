package app.core;

import java.util.concurrent.Executor;

// Stand-in for gRPC's direct executor: a task runs on the thread that hands it over.
public final class CallExecutors {
    public static final Executor DIRECT = Runnable::run;

    private CallExecutors() {
    }
}
