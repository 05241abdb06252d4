package app.core;

// Stand-in for Compose's Modifier.animateContentSize(spec) under the name the player files call; kept in the chain.
public final class ContentSize {
    private ContentSize() {
    }

    public static Modifier2 animateContentSize(Object spec) {
        return new Modifier2.Layout("animateContentSize", spec);
    }
}
