/*
 * Holds shared constant suppliers that are built once at class load: an empty-items default, a
 * pair of growable buffers, and the two boolean states.
 */
package app.core;

public abstract class DefaultStates {
    public static final ConstantSupplier DEFAULT_STATE;
    public static final ConstantSupplier BUFFER_STATE;
    public static final ConstantSupplier FALSE_STATE;
    public static final ConstantSupplier TRUE_STATE;

    static {
        DEFAULT_STATE = new ConstantSupplier(EmptyItems.INSTANCE);
        // Only one buffer pair is created here, and it belongs to the single BUFFER_STATE
        // supplier.
        BUFFER_STATE = new ConstantSupplier(new BufferPair(new GrowableBuffer(4096), new GrowableBuffer(4096)));
        FALSE_STATE = new ConstantSupplier(Boolean.FALSE);
        TRUE_STATE = new ConstantSupplier(Boolean.TRUE);
    }
}
