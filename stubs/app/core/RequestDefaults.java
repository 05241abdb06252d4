package app.core;

// Stand-in for coil3's ImageRequest.Defaults: the values an image loader gives requests that set none
// (DEFAULT is coil's own set).
public final class RequestDefaults {
    public static final RequestDefaults DEFAULT = new RequestDefaults();

    /** The extras a request falls back to for each key it does not set. */
    public final RequestExtras extras = new RequestExtras();
}
