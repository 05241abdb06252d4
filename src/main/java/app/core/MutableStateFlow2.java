package app.core;

/**
 * A mutable state flow holding one value at a time.
 */
public class MutableStateFlow2 extends MutableStateFlowImpl {
    public MutableStateFlow2(Object initial) {
        super(initial);
    }
}
