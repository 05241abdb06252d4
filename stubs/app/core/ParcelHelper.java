package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the helpers that generated binder code reads parcels with: a typed object behind its presence flag,
// and the check that a call's data was read to its end.
public final class ParcelHelper {
    private ParcelHelper() {
    }

    public static Object readTyped(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
