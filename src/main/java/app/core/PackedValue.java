package app.core;

/** Two ints packed in one long (high and low 32 bits), as DaoQueryContinuation's last kind reads it. */
public final class PackedValue {
    private final long packed;

    public PackedValue(long packed) {
        this.packed = packed;
    }

    public long value() {
        return packed;
    }
}
