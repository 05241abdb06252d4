package app.core;

// Stand-in for Compose's LazyListState under the name PlaylistsScreen keeps its playlists slider's state by.
public class SliderPosition extends ListScrollState {
    public SliderPosition() {
        super(0, 0);
    }
}
