package app.core;

// Stand-in for Compose's Box placement (placeInBox) under the name BoxMeasurePolicy's placements call: within the
// placement scope, the measured child at the box's alignment (mirrored right to left).
public final class BoxKt {
    private BoxKt() {
    }

    public static void placeInBox(Placeable scope, PlacementScope child, Measurable measurable, DrawState direction,
            int boxWidth, int boxHeight, Transform alignment) {
        Alignments.Bias bias = (Alignments.Bias) alignment;
        float horizontal = direction == DrawState.Rtl ? -bias.horizontal : bias.horizontal;
        int x = Math.round((boxWidth - child.width) / 2.0f * (1 + horizontal));
        int y = Math.round((boxHeight - child.height) / 2.0f * (1 + bias.vertical));
        Placeable.placeWithOffset(scope, child, x, y);
    }
}
