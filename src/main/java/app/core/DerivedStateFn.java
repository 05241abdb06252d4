package app.core;

/** Derives a value from its owner on demand; the kind picks which (29: a view model store owner's saved-state handles). */
public final class DerivedStateFn implements ClickAction {
    public final Object owner;
    public final byte kind;

    public DerivedStateFn(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DerivedStateFn(Object owner, int kind) {
        this(owner, (byte) kind);
    }

    @Override
    public Object invoke() {
        if (kind == 29) {
            // The handles live in the owner's view model store, so they outlast the owner's recreation.
            ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
            Object handles = store.get(HandlesSnapshot.KEY);
            if (handles == null) {
                handles = new HandlesSnapshot();
                store.put(HandlesSnapshot.KEY, handles);
            }
            return handles;
        }
        throw new IllegalStateException("kind " + kind + " not written yet");
    }
}
