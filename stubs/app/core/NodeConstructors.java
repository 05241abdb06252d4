package app.core;

// Stand-in for ComposeUiNode.Constructor under the name LyricsVerseLayout reads; it is ComposeViewNode's.
public final class NodeConstructors {
    public static final NodeFactory layoutNode = ComposeViewNode.CONSTRUCTOR;

    private NodeConstructors() {
    }
}
