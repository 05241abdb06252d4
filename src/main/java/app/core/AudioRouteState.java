/*
 * Immutable value describing an audio output route: whether it is capable, the route type, the
 * Bluetooth codec and two flags. A bitmask constructor can blank chosen fields. Equality and
 * hashing use all five fields.
 */
package app.core;

public final class AudioRouteState {
    public final boolean bluetoothCodecUnknown;
    public final String bluetoothCodec;
    public final boolean capable;
    public final boolean needsCompanion;
    public final AudioRouteType via;

    /**
     * The flag bits work as follows. Bit 1 forces capable to false. Bit 2 nulls via. Bit 4 nulls
     * the codec. If bit 8 is clear, the codec is marked unknown. needsCompanion is always false.
     * Example: flags=6 gives the caller's capable value, via=null, codec=null, codecUnknown=true.
     */
    public AudioRouteState(boolean capable, AudioRouteType via, String codec, int flags) {
        this((flags & 1) != 0 ? false : capable, (flags & 2) != 0 ? null : via, (flags & 4) != 0 ? null : codec, (flags & 8) == 0, false);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioRouteState)) {
            return false;
        }
        AudioRouteState state = (AudioRouteState) obj;
        // Compares the same five fields that hashCode mixes, so equal states produce equal hashes.
        if (this.capable != state.capable) {
            return false;
        }
        if (this.via != state.via) {
            return false;
        }
        if (!Equality.areEqual(this.bluetoothCodec, state.bluetoothCodec)) {
            return false;
        }
        if (this.bluetoothCodecUnknown != state.bluetoothCodecUnknown) {
            return false;
        }
        return this.needsCompanion == state.needsCompanion;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.capable) * 31;
        AudioRouteType route = this.via;
        int hashCode2 = (hashCode + (route == null ? 0 : route.hashCode())) * 31;
        String codec = this.bluetoothCodec;
        // needsCompanion is added last without a further multiply by 31; the other fields are
        // folded in order through the running multiplier.
        return Boolean.hashCode(this.needsCompanion) + Formatter.hashBoolean((hashCode2 + (codec != null ? codec.hashCode() : 0)) * 31, 31, this.bluetoothCodecUnknown);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("State(capable=");
        sb.append(this.capable);
        sb.append(", via=");
        sb.append(this.via);
        sb.append(", bluetoothCodec=");
        sb.append(this.bluetoothCodec);
        sb.append(", bluetoothCodecUnknown=");
        sb.append(this.bluetoothCodecUnknown);
        sb.append(", needsCompanion=");
        return StringFormat.appendAndBuild(sb, this.needsCompanion, ")");
    }

    public AudioRouteState(boolean capable, AudioRouteType via, String codec, boolean codecUnknown, boolean needsCompanion) {
        this.capable = capable;
        this.via = via;
        this.bluetoothCodec = codec;
        this.bluetoothCodecUnknown = codecUnknown;
        this.needsCompanion = needsCompanion;
    }
}
