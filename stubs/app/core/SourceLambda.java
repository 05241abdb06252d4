package app.core;

// Stand-in for the read of a bound source (kind 1): it gives the source, read each time the binding asks.
public final class SourceLambda implements kotlin.jvm.functions.Function0<Object> {
    public final ContentSource source;
    public final byte kind;

    public SourceLambda(ContentSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source;
    }
}
