package app.core;

/** ReaderSection's loading item (kind 0): the progress indicator, in room the fraction of a 480 dp page high. */
public final class LoadingSpinnerBlock implements Function3 {
    public final float fraction;
    public final byte kind;

    public LoadingSpinnerBlock(float fraction, byte kind) {
        this.fraction = fraction;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            BorderUtils.c(Padding.height(ModifierCompanion.INSTANCE, 480.0F * fraction), 0, 0.0F, 0L, null, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
