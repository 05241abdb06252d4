package app.core;

import java.util.concurrent.CancellationException;

// Stand-in for kotlinx-coroutines-guava's Cancelled wrapper: a coroutine's cancellation, kept as the future's value.
public final class CancellationResult {
    public final CancellationException exception;

    public CancellationResult(CancellationException exception) {
        this.exception = exception;
    }
}
