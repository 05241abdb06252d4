/*
 * A no-argument action whose variant selects the work. Variant 0 refreshes the magnifier and
 * returns Unit, variant 1 wraps the current center as a packed offset, and any other variant maps
 * the content coordinates' origin into root space.
 */
package app.core;

public final class PlayerOffset implements ClickAction {

    public final byte variant;
    public final MagnifierOverlayNode player;

    public PlayerOffset(MagnifierOverlayNode player, byte variant) {
        this.variant = variant;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        byte variant = this.variant;
        MagnifierOverlayNode player = this.player;
        switch (variant) {
            case 0:
                player.updateMagnifier();
                return kotlin.Unit.INSTANCE;
            case 1:
                return new PackedOffset(player.currentCenter);
            default:
                LayoutTable coordinates = (LayoutTable) player.contentState.getValue();
                long offset;
                if (coordinates != null) {
                    // Packed 0 is the local origin, so this yields where the content's top-left
                    // corner lies in the root.
                    offset = coordinates.toRootOffset(0L);
                } else {
                    // packed "unspecified" offset
                    offset = 9205357640488583168L;
                }

                return new PackedOffset(offset);
        }
    }
}
