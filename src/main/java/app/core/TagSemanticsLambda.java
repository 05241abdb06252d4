package app.core;

/**
 * The semantics of a recent search chip (SongListLambda kind 7) under the name it makes them by:
 * ContentActionBlock kinds 6 (the chip's text: "Search" and the text, a button) and 7 (its close box: "Remove" the
 * text "from recent searches"), which it hands on to.
 */
public final class TagSemanticsLambda implements de2 {
    public final ContentActionBlock block;

    public TagSemanticsLambda(String tag, byte kind) {
        this.block = new ContentActionBlock(tag, kind);
    }

    @Override
    public Object invoke(Object value) {
        return this.block.invoke(value);
    }
}
