/*
 * Forwards each query through a delegate ActiveHolder that a callback registered on the source
 * sets; while no delegate is set, getCurrent returns NONE and isPresent and isLoaded return false.
 */
package app.core;

import app.core.pt8;
import app.core.wu4;
import java.util.concurrent.atomic.AtomicReference;

public final class ActiveHolder {
    public static final pt8 NONE = new pt8((byte) 20);
    public final AtomicReference delegate = new AtomicReference(null);
    public final wu4 source;

    public ActiveHolder(wu4 source) {
        this.source = source;
        // Each value the provider delivers replaces the delegate, so a null value puts the holder
        // back on the fallback answers.
        this.source.a(provider -> this.delegate.set(provider.getValue()));
    }

    public pt8 getCurrent() {
        ActiveHolder holder = (ActiveHolder) this.delegate.get();
        return holder == null ? NONE : holder.getCurrent();
    }

    public boolean isPresent() {
        ActiveHolder holder = (ActiveHolder) this.delegate.get();
        return holder != null && holder.isPresent();
    }

    public boolean isLoaded() {
        ActiveHolder holder = (ActiveHolder) this.delegate.get();
        return holder != null && holder.isLoaded();
    }
}
