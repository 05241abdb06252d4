package app.core;

/**
 * A line of the player's title block: kind 9 the bare title in the title style, kinds 8 and 10 the title's
 * suffix line (the joined bracketed and version parts) in the caption style, muted.
 */
public final class TextLambda implements EffectFunction {
    public final String text;
    public final byte kind;

    public TextLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            if (kind == 9) {
                Text.Text(text, PlayerComponents.titleStyle, null, Palette.primary, null, 1, c, 0, 120);
            } else {
                Text.Text(text, TextStyles.caption, null, Palette.muted, null, 1, c, 0, 120);
            }
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
