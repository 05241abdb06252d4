package app.core;

import kotlin.jvm.functions.Function1;

// The set-progress action of a progress bar's semantics (DownloadProgress): a fraction of the total
// goes, as a position, to the seek function the state holds; false when it holds none.
public final class SeekHandler implements Function1<Object, Object> {
    public final long total;
    public final ValueHolder state;
    public final byte kind;

    public SeekHandler(long total, ValueHolder state, byte kind) {
        this.total = total;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object fraction) {
        Object seek = state.getValue();
        if (!(seek instanceof Function1)) {
            return Boolean.FALSE;
        }
        ((Function1) seek).invoke((long) (((Number) fraction).floatValue() * total));
        return Boolean.TRUE;
    }
}
