/*
 * Holds a list state and an enabled flag, along with a derived state computed by a
 * PlaybackStatsProvider over that list state.
 */
package app.core;

public final class StateHolder5 {
    public final LazyListState source;
    public final boolean enabled;
    public final LazyState state;

    public StateHolder5(LazyListState state, boolean enabled) {
        this.source = state;
        this.enabled = enabled;
        this.state = DerivedStateFactory.create(new PlaybackStatsProvider(state, (byte) 3));
    }
}
