/*
 * Holds a cast device, a listener and an extras bundle taken from a builder, and gives each
 * instance a fresh random UUID string in d. Equality compares the device, the extras key by key,
 * and d, so two separately built instances are unequal unless their random UUIDs match. The
 * listener takes no part in equality or hashing.
 */
package a.o;

import android.os.Bundle;

import com.google.android.gms.cast.CastDevice;

import java.util.Arrays;
import java.util.Set;
import java.util.UUID;

public final class CastSessionOptions implements qk {
    public final CastDevice a_3;
    public final CastSessionListener b;
    public final Bundle c;
    public final String d;

    public CastSessionOptions(CastSessionOptionsBuilder builder) {
        this.a_3 = (CastDevice) builder.a_3;
        this.b = (CastSessionListener) builder.b;
        this.c = (Bundle) builder.c;
        // A new UUID is drawn on every construction, even when built from the same builder.
        this.d = UUID.randomUUID().toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CastSessionOptions)) {
            return false;
        }
        CastSessionOptions other = (CastSessionOptions) o;
        if (!qs.y(this.a_3, other.a_3)) {
            return false;
        }
        Bundle extras = this.c;
        Bundle otherExtras = other.c;
        // When both bundles exist, equal sizes plus containsAll mean identical key sets, and then
        // each value must match; otherwise both must be null, since the reference check fails when
        // only one is.
        if (extras != null && otherExtras != null) {
            if (extras.size() != otherExtras.size()) {
                return false;
            }
            Set<String> keys = extras.keySet();
            if (!keys.containsAll(otherExtras.keySet())) {
                return false;
            }
            for (String key : keys) {
                if (!qs.y(extras.get(key), otherExtras.get(key))) {
                    return false;
                }
            }
        } else if (extras != otherExtras) {
            return false;
        }
        return qs.y(this.d, other.d);
    }

    @Override
    public final int hashCode() {
        // The constant 0 sits between extras and d in the hashed array.
        return Arrays.hashCode(new Object[]{this.a_3, this.c, (Object) 0, this.d});
    }
}
