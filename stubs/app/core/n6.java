package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stand-in for the ActivityResultCallback rememberLauncherForActivityResult registers (kind 0): hands each result
// to the callback the state holds now, so a recomposed caller's newest callback gets it.
public final class n6 implements ValueCallback {
    public final SettableValue currentCallback;
    public final byte kind;

    public n6(SettableValue currentCallback, byte kind) {
        this.currentCallback = currentCallback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        ((Function1) this.currentCallback.getValue()).invoke(result);
        return Unit.INSTANCE;
    }
}
