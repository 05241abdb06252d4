package app.core;

/**
 * Bits 4, 8 and 16 of {@code mask} select the default value of the matching flag.
 */
public final class RequestOptions2 {

    public final IconType request;
    public final String tag;
    public final boolean cancellable;
    public final boolean ignoreErrors;
    public final boolean runOnce;
    public final ClickAction dispatcher;

    public RequestOptions2(final IconType request,
                           final String tag,
                           final boolean cancellable,
                           final boolean ignoreErrors,
                           final ClickAction dispatcher,
                           final int mask) {
        final boolean defaultCancellable = false;
        final boolean defaultIgnoreErrors = false;

        this.request = request;
        this.tag = tag;
        this.cancellable = (mask & 4) != 0 ? defaultCancellable : cancellable;
        this.ignoreErrors = (mask & 8) != 0 ? defaultIgnoreErrors : ignoreErrors;
        this.runOnce = (mask & 16) == 0;
        this.dispatcher = dispatcher;
    }
}
