package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Play services' parcel codec: writes a nullable parcelable as a presence flag
// followed by its contents.
public final class ParcelCodecs {
    private ParcelCodecs() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }
}
