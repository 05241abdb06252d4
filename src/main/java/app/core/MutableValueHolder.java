package app.core;

/** A state holder whose value can also be written (a MutableState, as the home's smart-mix pieces hold them). */
public interface MutableValueHolder extends ValueHolder {
    void setValue(Object value);
}
