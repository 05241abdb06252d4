package app.core;

/**
 * A mutable state flow holding one value at a time.
 */
public class MutableStateFlow2 extends MutableStateFlowImpl {
    public MutableStateFlow2(Object initial) {
        super(initial);
    }

    /** The flow itself, as the account's session token SwitchTask kind 10 reads. */
    public final MutableStateFlow2 token = this;
}
