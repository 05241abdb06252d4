/*
 * Parcelable holder of five settings values. Parcels are turned back into objects by ParcelCreator
 * kind 15, and writeToParcel writes the values as numbered fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR =
            new ParcelCreator((byte) 15);

    public final int versionCode;
    public final boolean isLocal;
    public final boolean isRemote;
    public final int priority;
    public final int limit;

    public ParcelableSettings(
            int versionCode,
            boolean isLocal,
            boolean isRemote,
            int priority,
            int limit) {
        this.versionCode = versionCode;
        this.isLocal = isLocal;
        this.isRemote = isRemote;
        this.priority = priority;
        this.limit = limit;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as the ints 1 or 0, so each of the five fields goes out as an int,
        // numbered 1 to 5 in declaration order. The token from this opening call is handed to
        // q20.m0 after the last field.
        int token = q20.j0(dest, 20293);
        q20.i0(dest, 1,
                4);
        dest.writeInt(versionCode);
        q20.i0(dest, 2,
                4);
        dest.writeInt(isLocal ? 1 : 0);
        q20.i0(dest, 3,
                4);
        dest.writeInt(isRemote ? 1 : 0);
        q20.i0(dest, 4,
                4);
        dest.writeInt(priority);
        q20.i0(dest, 5,
                4);
        dest.writeInt(limit);
        q20.m0(dest, token);
    }
}
