package app.core;

import kotlin.jvm.functions.Function1;

/** Picks the field an analysis request is ordered by: kind 23 whether it is upcoming, 24 its sequence. */
public final class FieldSelector implements Function1 {
    public final byte kind;

    public FieldSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        AnalysisRequest request = (AnalysisRequest) item;
        if (this.kind == 23) {
            return request.upcoming;
        }
        return request.sequence;
    }
}
