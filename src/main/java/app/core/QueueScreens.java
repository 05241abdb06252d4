package app.core;

/** NavTreeKt.DrawIcon's QueueDestination: the queue page (the player's queue list has no page in the build yet). */
public final class QueueScreens {
    private QueueScreens() {
    }

    public static final void Queue(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(-1409431024);
        impl.end(false);
    }
}
