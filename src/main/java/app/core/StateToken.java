package app.core;

/** Markers of a lock's state; LOCKED_BY_OWNER means the owner asking already holds it. */
public final class StateToken {
    public static final StateToken LOCKED_BY_OWNER = new StateToken("LOCKED_BY_OWNER");

    public final String name;

    public StateToken(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
