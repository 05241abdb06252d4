package app.core;

/** An action applied to a PointerChangeSink (a pointer value or an output step). */
public interface ActionInterface {
    void apply(PointerChangeSink pointerChangeSink);
}
