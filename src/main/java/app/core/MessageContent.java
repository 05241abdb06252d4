package app.core;

/**
 * The video player's short messages over the picture (ThumbnailContent's AnimatedVisibility contents, and kinds 5
 * and 6 in the full-screen SettingsMenuContent): kinds 3 and 5 the seek step ("+10s", "-10s"), kinds 4 and 6 the
 * gesture label (such as the speed boost's "2x"), each the text its holder holds, light on a dark rounded plate.
 */
public final class MessageContent implements Function3 {
    public final SettableValue holder;
    public final byte kind;

    public MessageContent(SettableValue holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object value = this.holder.getValue();
        Modifier2 plate = Padding.padding(DeferredFactory.background(Drawing.clip(ModifierCompanion.INSTANCE, Shapes.rounded(14.0F)),
                ColorValue.withAlpha(0.7F, ColorValue.BLACK), BasicShapes.rectangle), 14.0F, 8.0F);
        Text.text(value != null ? value.toString() : "", null, plate, ColorValue.WHITE, null, 1, c, 0, 0);
        return UnitValue.INSTANCE;
    }
}
