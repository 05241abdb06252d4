package app.core;

public final class StateHolder5 {
    public final ScrollState source;
    public final boolean enabled;
    public final LazyState state;

    public StateHolder5(ScrollState state, boolean enabled) {
        this.source = state;
        this.enabled = enabled;
        this.state = DerivedStateFactory.create(new PlaybackStatsProvider(state, (byte) 3));
    }
}
