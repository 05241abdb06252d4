/*
 * A modifier element describing a shadow by its shape, a clip flag, and ambient and spot colors,
 * with the elevation fixed at 3.0. create builds a BlockGraphicsLayerModifier around a
 * TaggedFunction3 that carries this element. update installs a fresh block and reapplies it
 * through the node's coordinator. equals, hashCode and toString all cover the same four fields
 * plus the constant elevation.
 */
package app.core;

import app.core.aw4;

public final class ShadowElement extends NodeSpec<ModifierNode> {
    public final long ambientColor;
    public final boolean clip;
    public final long spotColor;
    public final ShapeSpec shape;

    public ShadowElement(ShapeSpec shapeSpec, boolean z, long j, long j2) {
        this.shape = shapeSpec;
        this.clip = z;
        this.ambientColor = j;
        this.spotColor = j2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShadowElement) {
            ShadowElement shadowElement = (ShadowElement) obj;
            // Both sides use the constant elevation 3.0; the fields actually compared are shape
            // (null-safe), clip, ambientColor and spotColor.
            if (DpValues.areEqual(3.0f, 3.0f) && LayoutHelper.equalsNullSafe(this.shape, shadowElement.shape) && this.clip == shadowElement.clip) {
                long j = shadowElement.ambientColor;
                int i = ColorValue.VERSION;
                if (ULongValue.areEqual(this.ambientColor, j) && ULongValue.areEqual(this.spotColor, shadowElement.spotColor)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final ModifierNode create() {
        return new BlockGraphicsLayerModifier(new TaggedFunction3(this, (byte) 18));
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        BlockGraphicsLayerModifier layerModifier = (BlockGraphicsLayerModifier) modifierNode;
        // A new block is built on every update rather than reused, so the layer picks up this
        // element's current shape, clip and colors.
        TaggedFunction3 block = new TaggedFunction3(this, (byte) 18);
        layerModifier.block = block;
        // The layer is only refreshed while the node is attached.
        if (layerModifier.a_3.K) {
            NodeCoordinator coordinator = layerModifier.coordinator;
            if (coordinator != null) {
                // With a null coordinator, the new block is only stored on the node and nothing is
                // applied yet.
                coordinator.applyLayerBlock(block, true);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds in the elevation, shape, clip, ambient color and spot color in that order, with 31
        // as the multiplier, which matches the fields equals compares.
        int c = Float.hashCode(3.0f) * 31;
        int f = Formatter.hashBoolean((this.shape.hashCode() + c) * 31, 31, this.clip);
        int i = ColorValue.VERSION;
        return Long.hashCode(this.spotColor) + Formatter.combineHash(f, 31, this.ambientColor);
    }

    @Override
    public final String toString() {
        // The output has the form "ShadowGraphicsLayerElement(elevation=..., shape=..., clip=...,
        // ambientColor=..., spotColor=...)", with both colors written by ColorValue.describe.
        String c = DpValues.format(3.0f);
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(c);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(ColorValue.describe(this.ambientColor));
        sb.append(", spotColor=");
        return aw4.o(sb, ColorValue.describe(this.spotColor), ")");
    }
}
