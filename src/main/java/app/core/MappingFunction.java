package app.core;

/**
 * Maps a number through a ValueRange. Kind 0 clamps the input to [min,max] and then applies
 * forward. Any other kind applies inverse and then clamps the result to [min,max].
 */
public final class MappingFunction extends LambdaBase implements ComposeFunction {
    public final byte kind;
    public final ValueRange source;

    public MappingFunction(ValueRange range, byte b) {
        super(1);
        this.kind = b;
        this.source = range;
    }

    @Override
    public final Object invoke(Object obj) {
        double doubleValue = ((Number) obj).doubleValue();
        switch (this.kind) {
            case 0:
                ValueRange range = this.source;
                return range.forward.apply(EffectRunner.clamp(doubleValue, range.min, range.max));
            default:
                ValueRange range2 = this.source;
                return EffectRunner.clamp(range2.inverse.apply(doubleValue), range2.min, range2.max);
        }
    }
}
