package app.core;

/** A network's type, by ConnectivityManager's number (NetworkInfoImpl). */
public final class NetworkType {
    public final int value;

    public NetworkType(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
