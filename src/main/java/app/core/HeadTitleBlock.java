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
        return HeaderBlock.titled(composer, changed, title.text, null);
    }
}
