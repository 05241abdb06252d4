/*
 * Saves and restores state bundles for a set of lazily created handles kept against a
 * SavedStateRegistry. restoreState runs only while the restored flag is false; it merges
 * pendingState with the registry's restored bundle and keeps the merged copy as pendingState.
 * saveState combines pendingState with each handle's non-empty saved bundle, then clears the flag
 * so the next restoreState consumes registry state again.
 */
package app.core;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandleHolder implements SavedStateProvider {

    public final SavedStateRegistry registry;

    public final Lazy components;

    public Bundle pendingState;

    public boolean restored;

    public SavedStateHandleHolder(SavedStateRegistry registry, ViewModelStoreOwner owner) {
        registry.getClass();
        this.registry = registry;
        // The handle snapshot is built from the owner on the first getValue call, not in this
        // constructor.
        this.components = new Lazy(new DerivedStateFn(owner, (byte) 29));
    }

    @Override
    public final Bundle saveState() {
        Bundle p = Flows.bundleOf(Arrays.copyOf(new FreqGainPoint[0], 0));
        // pendingState is copied first, so a handle bundle saved under the same key replaces the
        // pending entry.
        Bundle bundle = this.pendingState;
        if (bundle != null) {
            p.putAll(bundle);
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((HandlesSnapshot) this.components.getValue()).handles.entrySet()) {
            String key = (String) entry.getKey();
            Bundle save = ((Saver) ((HandleEntry) entry.getValue()).holder.saver).save();
            // Empty handle bundles are skipped, so a handle with nothing to save leaves no key in
            // the output.
            if (!save.isEmpty()) {
                key.getClass();
                p.putBundle(key, save);
            }
        }
        this.restored = false;
        return p;
    }

    public final void restoreState() {
        if (!this.restored) {
            // The registry bundle is merged after pendingState, so its keys win over pending keys
            // with the same name.
            Bundle bundle = this.registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle p = Flows.bundleOf(Arrays.copyOf(new FreqGainPoint[0], 0));
            Bundle bundle2 = this.pendingState;
            if (bundle2 != null) {
                p.putAll(bundle2);
            }
            if (bundle != null) {
                p.putAll(bundle);
            }
            this.pendingState = p;
            this.restored = true;
            // Initializes the lazily created handles
            HandlesSnapshot value = (HandlesSnapshot) this.components.getValue();
        }
    }
}
