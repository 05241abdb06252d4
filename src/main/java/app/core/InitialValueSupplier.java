package app.core;

/**
 * The initial states HomeScreen's rememberSaveable calls make: kind 21 the query being typed (empty), 22 the
 * submitted query and 23 the chosen filter (none yet), 24 whether the search dialog shows (no).
 */
public final class InitialValueSupplier implements ClickAction {
    public final byte kind;

    public InitialValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 21:
                return StateFactory.mutableStateOf("");
            case 24:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            default:
                return StateFactory.mutableStateOf(null);
        }
    }
}
