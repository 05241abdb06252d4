package app.core;

/**
 * The player screen's default values, split off SwitchSupplier (whose other kinds need the analysis
 * library, the serializer and the HTTP client): kinds 11, 12, 14 to 17 are callbacks that do nothing,
 * kind 13 the resting drag offset (0), kind 18 a new "saved" flag state set to false.
 */
public final class PlayerScreenDefaults implements ClickAction {
    public final byte kind;

    public PlayerScreenDefaults(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 13:
                return 0.0F;
            case 18:
                return StateFactory.mutableStateOf(Boolean.FALSE);
            default:
                return UnitValue.INSTANCE;
        }
    }
}
