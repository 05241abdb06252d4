package app.core;

// Stand-in for Compose's Box placement (placeInBox) under the name SectionRenderer's kind 0 calls: the child at the
// box's alignment (mirrored right to left), sized as the stand-in's PlacementScope carries a measured child's size.
public final class BoxKt {
    private BoxKt() {
    }

    public static void placeInBox(PlacementScope child, Placeable placeable, Measurable measurable, DrawState direction,
            int boxWidth, int boxHeight, Alignments.Bias alignment) {
        float horizontal = direction == DrawState.Rtl ? -alignment.horizontal : alignment.horizontal;
        int x = Math.round((boxWidth - child.width) / 2.0f * (1 + horizontal));
        int y = Math.round((boxHeight - child.height) / 2.0f * (1 + alignment.vertical));
        Placeable.placeWithOffset(placeable, child, x, y);
    }
}
