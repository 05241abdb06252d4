package app.core;

import android.os.IInterface;
import android.os.Parcel;

// Stand-in for Play services' parcel helper: writes a binder interface as its binder (null for none).
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
