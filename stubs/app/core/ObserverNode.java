package app.core;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Stand-in for Compose's ObserverModifierNode and its observeReads: a node told when a state it read in an observed
// block is written (each observation replaces the node's last one and fires once).
public interface ObserverNode extends qq4 {
    @Override
    void onObservedReadsChanged();

    /** Runs block, noting the states it reads; the first later write of one of them calls node.onObservedReadsChanged(). */
    static void observeReads(ObserverNode node, Callback block) {
        Set<Object> reads = new HashSet<>();
        StateFactory.observeReads(block, reads);
        synchronized (Reads.BY_NODE) {
            Reads.BY_NODE.put(node, reads);
        }
    }

    /** The states each observed node read last, and the write listener that tells the nodes. */
    final class Reads {
        static final Map<ObserverNode, Set<Object>> BY_NODE = new WeakHashMap<>();

        static {
            StateFactory.addWriteListener(state -> {
                java.util.List<ObserverNode> changed = new java.util.ArrayList<>();
                synchronized (BY_NODE) {
                    for (Map.Entry<ObserverNode, Set<Object>> entry : BY_NODE.entrySet()) {
                        if (entry.getValue().contains(state)) {
                            changed.add(entry.getKey());
                        }
                    }
                    BY_NODE.keySet().removeAll(changed);
                }
                for (ObserverNode node : changed) {
                    node.onObservedReadsChanged();
                }
            });
        }

        private Reads() {
        }
    }
}
