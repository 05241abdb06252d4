package app.core;

import com.google.common.util.concurrent.SettableFuture;

import kotlinx.coroutines.Job;

// Stand-in for kotlinx-coroutines-guava's job future: the Guava future a coroutine's outcome is set on, and whether it
// failed with an exception (not a cancellation).
public final class FutureBridge {
    public final Job job;
    public final SettableFuture future = SettableFuture.create();
    public boolean exceptionSet;

    public FutureBridge(Job job) {
        this.job = job;
    }
}
