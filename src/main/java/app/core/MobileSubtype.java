package app.core;

/** A mobile network's subtype, by TelephonyManager's number (NetworkInfoImpl). */
public final class MobileSubtype {
    public final int value;

    public MobileSubtype(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
