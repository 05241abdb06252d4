package app.core;

// Stand-in for Compose's MagnifierPositionInRoot semantics key: where the magnifier's source sits in the root.
public final class MagnifierSemantics {
    public static final Tag KEY = new Tag("MagnifierPositionInRoot");

    private MagnifierSemantics() {
    }
}
