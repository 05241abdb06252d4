package app.core;

/**
 * The extra binder of a MediaSessionHolder's session, which its controller token carries so that
 * controllers reach the holder.
 */
public final class SessionCallbackImpl {
    public final MediaSessionHolder holder;

    public SessionCallbackImpl(MediaSessionHolder holder) {
        this.holder = holder;
    }
}
