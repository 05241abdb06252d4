package app.core;


/** A release page's description as a list item (ActionFunction kind 1, kind 1): the text, padded to the page's sides. */
public class DescriptionBlock implements ComposableFunction3 {
    public final String text;
    public final byte kind;

    public DescriptionBlock(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        TextLabel.show(this.text, TextStyles.CAPTION, BaseState.padding(ModifierCompanion.INSTANCE, 20.0F, 16.0F, 20.0F, 0.0F, 8), Color2.MUTED, null, 0, (Composer) composer, 0, 0);
        return k87.a;
    }
}
