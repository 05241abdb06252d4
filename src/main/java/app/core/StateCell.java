package app.core;

/**
 * A setting's current value that observers collect: a mutable state flow a setting writes into.
 */
public class StateCell extends MutableStateFlow2 implements WritableState {
    public StateCell() {
        super(null);
    }

    public StateCell(Object initial) {
        super(initial);
    }

    /** The cell as the state flow its readers collect (some readers write cell.state.getValue()). */
    public final StateCell state = this;
}
