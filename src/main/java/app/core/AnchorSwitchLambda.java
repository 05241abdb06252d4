/*
 * Moves a graphics layer sideways each time it is invoked, by the observed offset scaled to the
 * layer's own width, so the offset is counted in widths.
 */
package app.core;

/** Kind 29: an anchor's stack is moved sideways by its offset from the pager's rest (in widths). */
public final class AnchorSwitchLambda implements ValueAction {
    public final AnchoredDragState dragState;
    public final AnchorEnum anchor;
    public final ObservedState offset;
    public final byte kind;

    public AnchorSwitchLambda(AnchoredDragState dragState, AnchorEnum anchor, ObservedState offset, byte kind) {
        this.dragState = dragState;
        this.anchor = anchor;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        if (layer instanceof Animatable3) {
            Animatable3 scope = (Animatable3) layer;
            // The width is the float held in the upper 32 bits of the packed size: an offset of -1
            // on a 400 px wide layer gives a translation of -400 px.
            scope.setTranslationX(((Number) this.offset.getValue()).floatValue() * Float.intBitsToFloat((int) (scope.getSize() >> 32)));
        }
        return UnitValue.INSTANCE;
    }
}
