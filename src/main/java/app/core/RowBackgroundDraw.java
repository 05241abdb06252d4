package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A preset row's background: a hairline along its bottom edge. */
public final class RowBackgroundDraw implements Function1 {
    public final byte kind;

    public RowBackgroundDraw(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        DrawScope scope = (DrawScope) drawScope;
        // The size packs the width's float bits in the high 32 bits and the height's in the low
        // 32; a 360 by 48 px row gets its line at y 47, 360 wide and 1 tall.
        float width = Float.intBitsToFloat((int) (scope.getSize() >> 32));
        float height = Float.intBitsToFloat((int) scope.getSize());
        scope.drawRect(new ColorValue(Color2.divider), EffectHelper.pack(0.0F, height - 1.0F), EffectHelper.pack(width, 1.0F), 1.0F);
        return Unit.INSTANCE;
    }
}
