package app.core;

public interface PlaybackListener extends BaseCallbacks, TimeUpdateListener {
    default void onLayout(LayoutTable layoutTable) {
    }

    @Override
    default void onTimeUpdate(long time) {
    }
}
