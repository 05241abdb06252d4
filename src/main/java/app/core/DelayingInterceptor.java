/*
 * Wraps another interceptor so that each response it produces is returned inside an
 * OffsetTransition with a fixed millisecond delay. Equality and hashing cover both the wrapped
 * source and the delay.
 */
package app.core;

public final class DelayingInterceptor implements Interceptor {
    public final Interceptor source;
    public final long delayMillis;

    public DelayingInterceptor(FiniteInterceptor source, long delayMillis) {
        this.source = source;
        this.delayMillis = delayMillis;
    }

    @Override
    public Response2 transform(ClickHandlers request) {
        // The wrapped source does the actual transformation first, and the delay is applied only
        // to its result.
        Response2 inner = source.transform(request);
        return new OffsetTransition(inner, delayMillis);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DelayingInterceptor)) {
            return false;
        }
        DelayingInterceptor that = (DelayingInterceptor) other;
        return that.delayMillis == delayMillis && LayoutHelper.equalsNullSafe(that.source, source);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(delayMillis);
        result = result + (source.hashCode() * 31);
        return result;
    }
}
