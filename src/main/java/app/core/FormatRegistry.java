package app.core;

/** The formats payloads are written in; loaded before a payload is encoded. */
public final class FormatRegistry {
    public static final FormatRegistry INSTANCE = new FormatRegistry();

    private FormatRegistry() {
    }
}
