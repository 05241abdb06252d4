package app.core;

import kotlinx.coroutines.CoroutineScope;

// Stand-in for a Compose Modifier.Node that a tap at a position reaches (ReferenceAdapter kind 18): the scope its tap
// jobs run in.
public abstract class TapNode extends ModifierNode {
    public CoroutineScope scope() {
        return getCoroutineScope();
    }
}
