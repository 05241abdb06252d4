/*
 * Collects closeables and lifecycle callbacks, and releases them in closeAll(): closeables first,
 * then callbacks are disposed, then both lists are cleared. Closeables may be AutoCloseable,
 * ExecutorService or TypedArray objects, each released in its own way. setEnabled() turns each
 * callback on only if that callback asked to be active and the manager is enabled. A checked
 * exception from close() leaves closeAll() unwrapped, through sneakyThrow.
 */
package app.core;

import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Holds closeable resources and lifecycle callbacks and releases them together.
 */
public final class ResourceManager {
    /**
     * Read as ActiveCallback entries by closeAll and setEnabled.
     */
    public final ArrayList lifecycleCallbacks;
    /**
     * Copy-on-write, so the iterator in closeAll walks a snapshot; entries added while that loop
     * runs are not visited.
     */
    public final CopyOnWriteArrayList closeables;
    public boolean enabled;
    public byte stateFlag;
    public Object stateValue;

    public ResourceManager(boolean switchEnabled) {
        this.lifecycleCallbacks = new ArrayList();
        this.enabled = switchEnabled;
        this.closeables = new CopyOnWriteArrayList();
    }

    public ResourceManager(Object value, byte flag) {
        this(false);
        this.stateFlag = flag;
        this.stateValue = value;
    }

    public ResourceManager(ResourceOwner owner) {
        this(true);
        // Built from a ResourceOwner: starts enabled, with flag 2 and the owner kept as the state
        // value.
        this.stateFlag = 2;
        this.stateValue = owner;
    }

    public final void onAttach(Attachable owner) { }

    public final void onStop() { }

    public final void onDetach(Attachable owner) { }

    public final void closeAll() {
        try {
            for (Iterator iterator = this.closeables.iterator(); iterator.hasNext();) {
                Object closeable = iterator.next();
                if (closeable instanceof AutoCloseable) {
                    ((AutoCloseable) closeable).close();
                    continue;
                }
                if (closeable instanceof ExecutorService) {
                    ExecutorService exec = (ExecutorService) closeable;
                    // The shared common pool is never shut down.
                    if (exec == ForkJoinPool.commonPool()) {
                        continue;
                    }
                    // Wait for the executor to stop; restore the interrupt flag if interrupted meanwhile.
                    for (boolean terminated = exec.isTerminated(); !terminated; terminated = true) {
                        exec.shutdown();
                        boolean interrupted = false;
                        while (!terminated) {
                            try {
                                terminated = exec.awaitTermination(1, TimeUnit.DAYS);
                            } catch (InterruptedException ignored) {
                                if (!interrupted) {
                                    // The first interrupt escalates to shutdownNow(), and the wait
                                    // then continues.
                                    exec.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                } else {
                    if (closeable instanceof TypedArray) {
                        ((TypedArray) closeable).recycle();
                    } else {
                        // An entry of any other type ends closeAll here, with the lists left
                        // uncleared.
                        Preconditions.failUnsupported();
                        return;
                    }
                }
            }

            this.closeables.clear();

            ArrayList callbacks = this.lifecycleCallbacks;
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                ActiveCallback callback = (ActiveCallback) callbacks.get(i);
                callback.dispose();
            }
            callbacks.clear();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void setEnabled(boolean enable) {
        this.enabled = enable;

        ArrayList callbacks = this.lifecycleCallbacks;
        int size = callbacks.size();
        for (int i = 0; i < size; i++) {
            ActiveCallback dispatcher = (ActiveCallback) callbacks.get(i);
            // Example: a callback with requested true stays inactive while enable is false.
            dispatcher.setActive(dispatcher.requested && enable);
        }
    }

    // Rethrows checked exceptions from close() without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
