package app.core;

/**
 * A blur fading out from one screen edge, height dp tall, behind the bars on that edge. The blur is
 * pixels only, so the node carries its edge and height.
 */
public final class EdgeBlur {
    private EdgeBlur() {
    }

    public static void draw(ThreadHelper edge, float height, Modifier2 modifier, Object composer, int changed, int defaults) {
        BoxAlignment alignment = edge == ThreadHelper.Top ? Alignments.topCenter : Alignments.bottomCenter;
        Modifier2 placed = BoxAlign.INSTANCE.align(Padding.height(Padding.fillMaxWidth(Modifier2.orEmpty(modifier), 1.0F), height), alignment);
        BoxLayouts.box(placed.then(new Modifier2.Layout("edgeBlur", edge)), composer, 0);
    }
}
