package app.core;

// Stand-in for the scroll scope Compose's ScrollingLogic flings through (kind 1, the only one made): a delta goes to
// the scrollable's scope as a fling's (source 2), reversed before and after where the scrollable is.
public final class ScrollFrame extends ArtistState {
    public final ArtistState scope;
    public final byte kind;

    public ScrollFrame(ArtistViewModel logic, ArtistState scope, byte kind) {
        this.viewModel = logic;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public long applyDelta(int source, long delta) {
        return viewModel.reverseIfNeeded(scope.applyDelta(2, viewModel.reverseIfNeeded(delta)));
    }
}
