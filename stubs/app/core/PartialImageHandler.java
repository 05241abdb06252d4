package app.core;

// Stand-in for coil's extras key of a decode's partial-image answer; DEFAULT's fallback is false (ImageDecoder's own: a partial image fails the decode).
public final class PartialImageHandler {
    public static final PartialImageHandler DEFAULT = new PartialImageHandler(Boolean.FALSE);

    public final Object fallback;

    public PartialImageHandler(Object fallback) {
        this.fallback = fallback;
    }

    /** The value the request's extras hold for this key, else its fallback (coil's Extras getOrDefault). */
    public Object valueIn(java.util.Map<Object, Object> scope) {
        return scope.containsKey(this) ? scope.get(this) : fallback;
    }
}
