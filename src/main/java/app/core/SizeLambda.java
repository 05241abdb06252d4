/*
 * Layout callback that reads a PlacementScope's width and height and packs them into a PackedSize.
 * Both values are 0 when the argument is null. Both kind values follow exactly the same steps.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SizeLambda implements Function1 {

    public final byte kind;
    public final FlowOverflowState callback;
    public final SizeProvider sizeSource;

    public SizeLambda(FlowOverflowState callback, SizeProvider sizeSource, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.sizeSource = sizeSource;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        FlowOverflowState callback = this.callback;

        PlacementScope item = (PlacementScope) obj;

        switch (kind) {
            case 0 -> {
                int width = 0;
                int height = 0;
                // Example: a null scope packs 0 and 0; a 320 by 48 scope packs 320 and 48.
                if (item != null) {
                    width = item.getWidth();
                    height = item.getHeight();
                }
                PackedSize wrapped = new PackedSize(PackedSize.pack(width, height));
                // getClass() throws NullPointerException when callback is null.
                callback.getClass();
                return unit;
            }
            default -> {
                int width = 0;
                int height = 0;
                if (item != null) {
                    width = item.getWidth();
                    height = item.getHeight();
                }
                PackedSize wrapped = new PackedSize(PackedSize.pack(width, height));
                callback.getClass();
                return unit;
            }
        }
    }
}
