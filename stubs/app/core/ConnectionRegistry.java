package app.core;

// Stand-in for a registry of open connection handles (an ObjectVector); onEmpty runs when the last one goes.
public final class ConnectionRegistry {
    public final ObjectVector handles = new ObjectVector();
    public final kotlin.jvm.functions.Function0 onEmpty;

    public ConnectionRegistry(kotlin.jvm.functions.Function0 onEmpty) {
        this.onEmpty = onEmpty;
    }
}
