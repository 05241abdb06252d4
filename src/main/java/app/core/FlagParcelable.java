/*
 * Parcelable holder for a single boolean flag. It is compared and hashed by that flag and written
 * to a parcel as one header-framed int field.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class FlagParcelable extends ParcelableBase {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator((byte) 13);
    public final boolean enabled;

    public FlagParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof FlagParcelable)) return false;
        return this.enabled == ((FlagParcelable) other).enabled;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.enabled});
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int start = AppUtils2.beginHeader(dest, 20293);
        // Declares field 1 ahead of its int value, which is 1 for true and 0 for false.
        AppUtils2.writeHeader(dest, 1, 4);
        dest.writeInt(this.enabled ? 1 : 0);
        // Closes the frame opened by beginHeader, using the start position it returned.
        AppUtils2.finishHeader(dest, start);
    }
}
