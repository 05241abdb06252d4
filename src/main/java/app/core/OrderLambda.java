package app.core;

/**
 * The library's reorder control over a song list of two songs or more (PlaylistsScreen: kind 4 over the liked
 * songs, kind 3 over the kept ones): a "Reorder" label whose press runs the list's callback.
 */
public class OrderLambda implements Function3 {
    public final ClickAction callback;
    public final byte kind;

    public OrderLambda(ClickAction callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            reorder(callback, ModifierCompanion.INSTANCE, impl);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /** The "Reorder" label over modifier, whose press runs callback (also UiBlock kind 14's, ThresholdFactory.pageIndicator). */
    static void reorder(ClickAction callback, Modifier2 modifier, ComposerImpl impl) {
        Callback press = () -> {
            callback.invoke();
            return UnitValue.INSTANCE;
        };
        Text.text("Reorder", TextStyles.LABEL_LARGE, Modifier2.clickable(modifier, true, null, press), 0L, null, 0, impl, 0, 0);
    }
}
