package app.core;

// Stand-in for Compose's BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) under the name
// LyricsVerseLayout calls: a box node whose content is called with the box scope (the runner has no constraints to hand on).
public final class ContainerLayouts {
    private ContainerLayouts() {
    }

    public static void container(Modifier2 modifier, Alignment2 alignment, ComposeFunction content, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.orEmpty(modifier));
        content.invoke(BoxScopeImpl.INSTANCE, c, changed >> 6 & 0x70);
        c.end(true);
    }
}
