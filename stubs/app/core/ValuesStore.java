package app.core;

// Stand-in for Compose's managed values store (ComputeTask kind 3): entered once into a composition, marked while
// it is being composed.
public final class ValuesStore {
    public boolean entered;
    public boolean composing;

    public void enter() {
        entered = true;
    }
}
