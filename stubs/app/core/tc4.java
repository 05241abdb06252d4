// Stand-in for Guava's ListeningExecutorService under its raw name: h submits a task and gives its future.
package app.core;

import java.util.concurrent.Callable;

public interface tc4 {
    CallbackFuture h(Callable task);
}
