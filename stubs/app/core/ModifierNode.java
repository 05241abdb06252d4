package app.core;

// Stand-in for Compose's Modifier.Node under the name the element files give it (fc4 under its raw name): head is the
// node itself (the node a delegate belongs to), next the node after it in the chain; kindFlags are the kinds it is
// (2 layout, 4 draw), childFlags the kinds of the nodes after it.
public abstract class ModifierNode extends fc4 {
    public ModifierNode head = this;
    public ModifierNode next;
    public int kindFlags;
    public int childFlags;
    /** Whether the node is in a laid-out chain (Compose's isAttached). */
    public boolean attached;

    /** Called when the node joins a laid-out chain, and when it leaves it. */
    public void onAttach() {
    }

    public void onDetach() {
    }

    /** Called when a node that stays attached is reused for other content (Compose's onReset). */
    public void onReset() {
    }

    private kotlinx.coroutines.CoroutineScope coroutineScope;

    /** The scope the node's own coroutines run in, on the main thread; made on first use. */
    public kotlinx.coroutines.CoroutineScope getCoroutineScope() {
        if (coroutineScope == null) {
            coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
                    MainContext.INSTANCE.immediate.plus(kotlinx.coroutines.JobKt.Job(null)));
        }
        return coroutineScope;
    }
}
