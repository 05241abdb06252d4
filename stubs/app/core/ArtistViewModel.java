package app.core;

// Stand-in for Compose's ScrollingLogic as a drag reads it: the axis it scrolls along.
public class ArtistViewModel {
    public final Orientation orientation;

    public ArtistViewModel(Orientation orientation) {
        this.orientation = orientation;
    }
}
