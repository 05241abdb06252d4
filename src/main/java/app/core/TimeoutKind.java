package app.core;

/**
 * The service asked to wait (rate limit) or did not answer in time; timeoutMs is the advised wait, if known.
 */
public final class TimeoutKind implements ApiFailureKind {
    public final Long timeoutMs;

    public TimeoutKind(Long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TimeoutKind && LayoutHelper.areEqual(((TimeoutKind) other).timeoutMs, timeoutMs);
    }

    @Override
    public int hashCode() {
        return timeoutMs == null ? 0 : timeoutMs.hashCode();
    }

    @Override
    public String toString() {
        return "TimeoutKind(timeoutMs=" + timeoutMs + ")";
    }
}
