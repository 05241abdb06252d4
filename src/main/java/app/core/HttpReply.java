package app.core;

/**
 * A reply with its status code, body and an optional retry delay.
 */
public final class HttpReply {
    public final int code;
    public final String body;
    /** Seconds to wait before retrying, or {@code null} when not given. */
    public final Long retryAfterSeconds;

    public HttpReply(int code, String body, Long retryAfterSeconds) {
        this.code = code; this.body = body; this.retryAfterSeconds = retryAfterSeconds;
    }

    /**
     * retryAfterSeconds is compared null-safely, so two replies that both lack a delay can match.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HttpReply)) {
            return false;
        }
        HttpReply reply = (HttpReply) o;
        return code == reply.code && body.equals(reply.body)
                && Equality.equalsNullSafe(retryAfterSeconds, reply.retryAfterSeconds);
    }

    @Override
    public final int hashCode() {
        int result = Formatter.mixHash(Integer.hashCode(code) * 31, 31, body);
        // A null delay adds 0, the same as a delay of 0 seconds, since Long.hashCode(0) is 0.
        return result + (retryAfterSeconds == null ? 0 : retryAfterSeconds.hashCode());
    }

    @Override
    public final String toString() {
        return "Reply(code=" + code + ", body=" + body + ", retryAfterSeconds=" + retryAfterSeconds + ")";
    }
}
