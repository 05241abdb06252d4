/*
 * Subclasses WeakReference only to hold the given object weakly, adding no behavior.
 */
package app.core;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object e) {
        super(e);
    }
}
