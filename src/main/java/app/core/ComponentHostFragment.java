/*
 * Hosts a set of lifecycle components, stored by string key, inside a child node and passes host
 * events on to them. Components go into one shared ComponentStore and are looked up by key and
 * class. Each lifecycle mark records a numeric stage in that store before notifying every
 * component. Activity-result, dump and restore calls run the inherited handling first and then the
 * components, while saving writes only the store's state.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.WeakHashMap;

public final class ComponentHostFragment extends ChildNode implements ActivityHost {
    /**
     * Static map whose keys are weakly held, so an entry can disappear once its key is no longer
     * strongly referenced anywhere else.
     */
    public static final WeakHashMap instances = new WeakHashMap<>();
    /**
     * Single store shared by all methods below; its state field records the last stage marked: 2
     * started, 3 resumed, 4 stopped, 5 destroyed.
     */
    public final ComponentStore lifecycleComponents = new ComponentStore();

    @Override
    public final LifecycleComponent findHelper(Class cls, String str) {
        // Returns null when nothing is stored under the key; if a component is stored but is not
        // an instance of cls, the cast throws ClassCastException.
        return (LifecycleComponent) cls.cast(((Map) this.lifecycleComponents.components).get(str));
    }

    @Override
    public final Activity getActivity() {
        HostActivityHolder holder = this.host;
        // Before a host holder is attached there is no activity, so callers must handle a null
        // result.
        if (holder == null) {
            return null;
        }
        return holder.activity;
    }

    @Override
    public final void register(String key, LifecycleComponent component) {
        this.lifecycleComponents.put(key, component);
    }

    @Override
    public final void dumpComponents(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.dumpComponents(str, fileDescriptor, printWriter, strArr);
        ComponentStore componentStore = this.lifecycleComponents;
        // Each component dumps after the inherited output, with the same prefix, descriptor,
        // writer and arguments.
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.dump(str, fileDescriptor, printWriter, strArr);
        }
    }

    @Override
    public final void dispatchActivityResult(int i, int i2, Intent intent) {
        super.dispatchActivityResult(i, i2, intent);
        ComponentStore componentStore = this.lifecycleComponents;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void restoreComponents(Bundle bundle) {
        super.restoreComponents(bundle);
        this.lifecycleComponents.restoreState(bundle);
    }

    @Override
    public final void markDestroyed() {
        // Each lifecycle mark sets the inherited called flag, records the stage and then notifies
        // components; none of the marks calls the superclass version.
        this.called = true;
        ComponentStore componentStore = this.lifecycleComponents;
        // The stage is stored before the callbacks run, so a component that reads the store during
        // onDestroy already sees 5.
        componentStore.state = 5;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.onDestroy();
        }
    }

    @Override
    public final void markResumed() {
        this.called = true;
        ComponentStore componentStore = this.lifecycleComponents;
        componentStore.state = 3;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.onResume();
        }
    }

    @Override
    public final void saveComponents(Bundle bundle) {
        this.lifecycleComponents.saveState(bundle);
    }

    @Override
    public final void markStarted() {
        this.called = true;
        ComponentStore componentStore = this.lifecycleComponents;
        componentStore.state = 2;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.onStart();
        }
    }

    @Override
    public final void markStopped() {
        this.called = true;
        ComponentStore componentStore = this.lifecycleComponents;
        componentStore.state = 4;
        for (LifecycleComponent lifecycleComponent : (Collection<LifecycleComponent>) ((Map) componentStore.components).values()) {
            lifecycleComponent.onStop();
        }
    }
}
