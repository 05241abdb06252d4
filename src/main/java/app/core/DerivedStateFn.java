package app.core;

/** The name under which NestedScrollDispatcher, SavedStateHandleHolder and TaggedFunction2 hold ComputeTask's kinds 10, 29 (its last) and a released one; ComputeTask runs them. */
public final class DerivedStateFn implements ClickAction {
    public final ComputeTask task;

    public DerivedStateFn(Object owner, byte kind) {
        this.task = new ComputeTask(owner, kind);
    }

    public DerivedStateFn(Object owner, int kind) {
        this(owner, (byte) kind);
    }

    @Override
    public Object invoke() {
        return task.invoke();
    }
}
