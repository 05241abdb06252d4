package app.core;

/** The key of a list item (kind 22: a pending download, by its track's id). */
public final class KeySelectorLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final byte kind;

    public KeySelectorLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((DownloadInfo) item).track.trackId;
    }
}
