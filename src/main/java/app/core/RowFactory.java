package app.core;

import kotlin.jvm.functions.Function1;

/** ReportPage's expanded rows' key (kind 5, through RowAdapter): a row's song id. */
public final class RowFactory implements Function1 {
    public final byte kind;

    public RowFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object track) {
        return ((Track) track).trackId;
    }
}
