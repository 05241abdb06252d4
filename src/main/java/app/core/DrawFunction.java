/*
 * Holds the arguments for one BoxContent.draw call and replays them when invoked with a Composer,
 * returning Unit.
 */
package app.core;

import kotlin.Unit;

public final class DrawFunction implements EffectFunction {
    public final int count;
    public final byte flags;
    public final Modifier2 modifier;
    public final float width;
    public final float height;

    public DrawFunction(Modifier2 modifier, float width, float height, int count, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.count = count;
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored count has its low bit forced on before VoiceFilter.mergeFlags; the Integer
        // second argument is read but not used.
        BoxContent.draw(this.modifier, this.width, this.height, composer, VoiceFilter.mergeFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
