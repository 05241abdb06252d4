package app.core;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// Stand-in for Compose's OwnerSnapshotObserver under its raw name: a is its SnapshotStateObserver.
public final class gx4 {
    public final Observer a = new Observer();

    /** Runs blocks noting the states they read; the first later write of one calls onChanged with the block's scope. */
    public static final class Observer {
        private final Map<Object, Object[]> reads = new WeakHashMap<>();

        Observer() {
            StateFactory.addWriteListener(this::onWrite);
        }

        /** observeReads(scope, onChanged, block): each observation of a scope replaces its last one. */
        public void c(Object scope, ht3 onChanged, NoArgFunction block) {
            Set<Object> read = new HashSet<>();
            StateFactory.observeReads(block, read);
            synchronized (reads) {
                reads.put(scope, new Object[] {read, onChanged});
            }
        }

        private void onWrite(Object state) {
            java.util.List<Object> scopes = new java.util.ArrayList<>();
            java.util.List<ht3> handlers = new java.util.ArrayList<>();
            synchronized (reads) {
                for (Map.Entry<Object, Object[]> entry : reads.entrySet()) {
                    if (((Set<?>) entry.getValue()[0]).contains(state)) {
                        scopes.add(entry.getKey());
                        handlers.add((ht3) entry.getValue()[1]);
                    }
                }
                reads.keySet().removeAll(scopes);
            }
            for (int i = 0; i < scopes.size(); i++) {
                handlers.get(i).invoke(scopes.get(i));
            }
        }
    }
}
