package app.core;

/**
 * The composition local whose default is SwitchSupplier's kind 1 (centre alignment); that kind reads it first.
 */
public final class AdapterHolder {
    public static final SingleFlowAdapter adapter = new SingleFlowAdapter(new SwitchSupplier((byte) 1), (byte) 0);

    private AdapterHolder() {
    }
}
