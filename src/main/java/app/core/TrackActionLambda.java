package app.core;

import java.util.Collections;

/**
 * A song row's two swipe actions (WrappedCards' top songs list), as the rows' swipe does them
 * (SwipeGestureHandler): kind 6 plays the track next, kind 7 adds it to the favorites. Kind 5 is the player's controls
 * ring's More (PlayerControls): the track is picked through the controller, as the now-playing screen's More does.
 */
public final class TrackActionLambda implements ClickAction {
    public final ChartController navigator;
    public final Track track;
    public final byte kind;

    public TrackActionLambda(ChartController navigator, Track track, byte kind) {
        this.navigator = navigator;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 5) {
            navigator.clickHandler.invoke(track);
        } else if (kind == 6) {
            PlayerController queue = navigator.queue;
            queue.runOrQueue(new QueueInsert(queue, Collections.singletonList(track), 0));
            navigator.getLogger().showMessage("Playing next: " + track.title);
        } else {
            AppContainer container = navigator.getContext();
            CollectionUtils.launch(container.appScope, null, new FavoriteAdd(container, track), 3);
            navigator.getLogger().showMessage("Added to favorites");
        }
        return kotlin.Unit.INSTANCE;
    }
}
