/*
 * Immutable style for a labelled overlay: margins, scale, rotation, alpha and items, plus a
 * children list that each instance creates for itself.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class OverlayStyle {
    public final List items;
    public final ArrayList children;
    public final float marginStart;
    public final float marginTop;
    public final float marginEnd;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final String label;

    /**
     * Each set bit of mask replaces the matching argument with a default. Bit 1 gives an empty
     * label; bits 2, 4 and 8 set the margins to 0; bits 16 and 32 set the scales to 1; bit 64 sets
     * rotation to 0; bit 128 sets alpha to 0; bit 256 gives an empty item list. For example, mask
     * 48 keeps every argument except the two scales, which become 1.
     */
    public OverlayStyle(String label, float marginStart, float marginTop, float marginEnd, float scaleX, float scaleY, float rotation, float alpha, List items, int mask) {
        label = (mask & 1) != 0 ? "" : label;
        marginStart = (mask & 2) != 0 ? 0.0f : marginStart;
        marginTop = (mask & 4) != 0 ? 0.0f : marginTop;
        marginEnd = (mask & 8) != 0 ? 0.0f : marginEnd;
        scaleX = (mask & 16) != 0 ? 1.0f : scaleX;
        scaleY = (mask & 32) != 0 ? 1.0f : scaleY;
        rotation = (mask & 64) != 0 ? 0.0f : rotation;
        alpha = (mask & 128) != 0 ? 0.0f : alpha;
        if ((mask & 256) != 0) {
            int fillType = VectorDefaults.fillType;
            items = EmptyLists.EMPTY;
        }
        // Children always start empty and are never taken from the arguments.
        ArrayList tracks = new ArrayList();
        this.label = label;
        this.marginStart = marginStart;
        this.marginTop = marginTop;
        this.marginEnd = marginEnd;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.items = items;
        this.children = tracks;
    }
}
