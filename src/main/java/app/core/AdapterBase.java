package app.core;

/** The base of SearchStateHolder: keeps the hub it belongs to. */
public abstract class AdapterBase {
    public final Object app;

    public AdapterBase(MeasurementHub app) {
        this.app = app;
    }

    /**
     * ByteArraySlice writes its bytes to an output by this name (protobuf's ByteOutput); a
     * SearchStateHolder takes no bytes.
     */
    public void write(byte[] bytes, int offset, int length) {
        throw new UnsupportedOperationException("not a byte output");
    }
}
