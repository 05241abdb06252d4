package app.core;

// Stand-in for the base class the cast observer and state holders extend: keeps the state it was built with.
public abstract class BaseHolder {
    public final Object initialState;

    public BaseHolder() {
        this(null);
    }

    public BaseHolder(Object initialState) {
        this.initialState = initialState;
    }
}
