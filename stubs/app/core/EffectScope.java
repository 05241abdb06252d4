package app.core;

// Stand-in for the CoroutineScope that rememberCoroutineScope hands out, under the name LyricsVerseLayout casts to;
// made by SwitchTask's kind 15 as a node's scope for one key, marked dirty while a change awaits it.
public class EffectScope implements kotlinx.coroutines.CoroutineScope {
    public final NodeState node;
    public boolean dirty;

    public EffectScope() {
        this(null);
    }

    public EffectScope(NodeState node) {
        this.node = node;
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
    }
}
