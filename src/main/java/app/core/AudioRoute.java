/*
 * Immutable value pairing an output device name with a bit-perfect flag. Two routes are equal when
 * their devices match null-safely and their flags match, and hashCode mixes the same two fields so
 * equal routes hash alike.
 */
package app.core;

public final class AudioRoute {
    public final String device;
    public final boolean bitPerfect;

    public AudioRoute(String device, boolean bitPerfect) {
        this.device = device;
        this.bitPerfect = bitPerfect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AudioRoute)) {
            return false;
        }

        AudioRoute other = (AudioRoute) o;

        if (!LayoutHelper.equalsNullSafe(device, other.device)) {
            return false;
        }

        return bitPerfect == other.bitPerfect;
    }

    @Override
    public int hashCode() {
        String device = this.device;
        // A null device contributes 0, so Route(null, false) hashes to Boolean.hashCode(false),
        // which is 1237.
        int result = (device == null ? 0 : device.hashCode()) * 31;
        return Boolean.hashCode(this.bitPerfect) + result;
    }

    @Override
    public String toString() {
        return "Route(device=" + this.device + ", bitPerfect=" + this.bitPerfect + ")";
    }
}
