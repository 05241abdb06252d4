package app.core;

/** A state a value source answers for (ValueSource: ResultKt.PENDING, which the auth flow's value state is). */
public final class StateKey {
    public final String name;

    public StateKey(String name) {
        this.name = name;
    }
}
