package app.core;

/** ReaderSection's head while its playlist is not read yet: the title the page was opened with (kind 1). */
public final class HeadTitleBlock implements Function3 {
    public final TitleText title;
    public final byte kind;

    public HeadTitleBlock(TitleText title, byte kind) {
        this.title = title;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            Text.text(title.text, TextStyles.HEADLINE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
