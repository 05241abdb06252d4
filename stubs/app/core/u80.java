package app.core;

// Stand-in under an obfuscated name for the modifier element that attaches a w80 pointer-event dispatcher, kept in
// the chain (the runtime dispatches no pointer events through it).
public final class u80 implements Modifier2 {
    public final w80 dispatcher;

    public u80(w80 dispatcher) {
        this.dispatcher = dispatcher;
    }
}
