package app.core;

// Stand-in for the "try again later" fetch outcome: the request timed out or was rate limited, retry after retryMs.
public final class TransientError implements ImportStep {
    public final long retryMs;

    public TransientError(long retryMs) {
        this.retryMs = retryMs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TransientError && ((TransientError) other).retryMs == retryMs;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(retryMs);
    }

    @Override
    public String toString() {
        return "TransientError(retryMs=" + retryMs + ")";
    }
    // A rate-limit answer without a readable Retry-After gives null: no advised wait (0).
    public TransientError(Long retryMs) {
        this(retryMs == null ? 0L : retryMs.longValue());
    }
}
