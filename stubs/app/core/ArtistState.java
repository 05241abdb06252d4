package app.core;

// Stand-in for Compose's scroll scope that a drag's deltas go to: applyDelta scrolls by a packed offset from the
// given source (1: user input) and answers the part consumed. viewModel is the scrolling logic it belongs to;
// scrollBy hands it a delta along that logic's axis and answers the consumed part.
public abstract class ArtistState {
    public ArtistViewModel viewModel;

    public abstract long applyDelta(int source, long delta);

    public float scrollBy(float delta) {
        return viewModel.toFloat(applyDelta(1, viewModel.toOffset(delta)));
    }
}
