package app.core;

/** The semantics of a recent search chip (SongListLambda kind 7): kind 6, the chip's text, a button labelled with it; kind 7, its close box, "Remove" and the text. */
public final class TagSemanticsLambda implements de2 {
    public final String tag;
    public final byte kind;

    public TagSemanticsLambda(String tag, byte kind) {
        this.tag = tag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        ActionSink sink = (ActionSink) value;
        ActionUtils.setRole(sink, 0);
        ActionUtils.setLabel(sink, kind == 7 ? "Remove " + tag : tag);
        return UnitValue.INSTANCE;
    }
}
