package app.core;

/** HomeScreen's page draw (kind 0): draws the page and keeps the area it covers in the cell (DismissPointerHandler reads it). */
public final class BoundsCapture implements Lambda1 {
    public final BoundsRef[] bounds;
    public final byte kind;

    public BoundsCapture(BoundsRef[] bounds, byte kind) {
        this.bounds = bounds;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ForwardingDrawScope draw = (ForwardingDrawScope) scope;
        draw.drawContent();
        long size = draw.getSize();
        this.bounds[0] = new BoundsRef(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
        return k87.a;
    }
}
