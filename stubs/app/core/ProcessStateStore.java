package app.core;

// Stand-in for Firebase Auth's store of state kept across a process death, as ProcessDeathStatusStore holds it: one
// shared store; its holder reads no member of it.
public final class ProcessStateStore {
    public static final ProcessStateStore INSTANCE = new ProcessStateStore();

    private ProcessStateStore() {
    }
}
