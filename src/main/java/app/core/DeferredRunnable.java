/*
 * Runs one of two deferred actions chosen by id. Built from a registry and an observer (id 1), it
 * detaches the observer from the registry and uses scheduled as a done flag, so repeat runs do
 * nothing. Built from a host and an item (id 0), it posts the item to the host's dispatcher with
 * the scheduled flag given at construction.
 */
package app.core;

public final class DeferredRunnable implements Runnable
{
    public final byte id;
    public final Object target;
    public final Object owner;
    public boolean scheduled;
    
    public DeferredRunnable(final ObserverRegistry target, final RegistryObserver owner) {
        this.id = 1;
        // Throws NullPointerException at construction when owner is null.
        owner.getClass();
        this.target = target;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final byte id = this.id;
        final Object owner = this.owner;
        final Object target = this.target;
        switch (id) {
            case 0: {
                ((DispatchHost)owner).dispatcher.post((DispatchItem)target, this.scheduled);
                break;
            }
            default: {
                // Detach only once
                if (!this.scheduled) {
                    ((ObserverRegistry)target).detach((RegistryObserver)owner);
                    this.scheduled = true;
                    break;
                }
                break;
            }
        }
    }
    
    public DeferredRunnable(final DispatchHost owner, final DispatchItem target, final boolean scheduled) {
        this.id = 0;
        this.owner = owner;
        this.target = target;
        this.scheduled = scheduled;
    }
}
