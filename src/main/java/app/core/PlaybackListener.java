package app.core;

public interface PlaybackListener extends BaseCallbacks, TimeUpdateListener {
    default void onLayout(LayoutTable layoutTable) {
    }

    /** The node was measured at a new size (Compose's onRemeasured). */
    default void onResized(long size) {
    }

    @Override
    default void onTimeUpdate(long time) {
    }
}
