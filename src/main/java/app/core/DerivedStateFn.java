package app.core;

/** Derives a value from its owner on demand (the first commit's ComputeTask, under the name other files give it, holds these kinds while it stays out); the kind picks which (10: a nested-scroll dispatcher's scope; 22: an AnimatedState's fade-in value; 29: a view model store owner's saved-state handles). */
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
            return EffectHelper.fromOwner((ViewModelStoreOwner) owner);
        }
        if (kind == 22) {
            return Float.valueOf(((Number) ((AnimatedState) owner).fadeIn.value()).floatValue());
        }
        if (kind == 10) {
            // The coroutine scope of the node the nested-scroll dispatcher is attached to; null until then.
            return ((NestedScrollDispatcher) owner).getScope();
        }
        throw new IllegalStateException("kind " + kind + " not written yet");
    }
}
