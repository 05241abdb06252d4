package app.core;

// Stand-in for Compose's BoxScopeInstance under the name the video player places its overlays with (BoxAlign's align).
public final class BoxScopeImpl {
    public static final BoxScopeImpl INSTANCE = new BoxScopeImpl();

    private BoxScopeImpl() {
    }

    public Modifier2 align(Modifier2 base, AlignmentValue alignment) {
        return BoxAlign.INSTANCE.align(base, (BoxAlignment) alignment);
    }
}
