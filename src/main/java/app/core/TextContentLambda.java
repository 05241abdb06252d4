/*
 * Composes the stored string as a body-medium Text when called as a three-argument composable
 * lambda; kind is stored but invoke never reads it.
 */
package app.core;

/** The notes of SectionRenderer's record page (kind 0): the text as it is. */
public final class TextContentLambda implements Function3 {
    public final String text;
    public final byte kind;

    public TextContentLambda(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        // Masked with 1 and 17, the changed flags decide through shouldExecute whether to emit the
        // text; otherwise the group is skipped.
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Text.text(text, TextStyles.BODY_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
