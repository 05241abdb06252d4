package app.core;

import android.os.Parcel;

// Stand-in for Play services' SafeParcelWriter under the raw name ParcelableSettings calls it by: j0 begins an
// object, i0 writes a field's header, m0 finishes the object; AppUtils2 does the work.
public final class q20 {
    private q20() {
    }

    public static int j0(Parcel parcel, int id) {
        return AppUtils2.beginObjectHeader(parcel, id);
    }

    public static void i0(Parcel parcel, int id, int size) {
        AppUtils2.writeHeader(parcel, id, size);
    }

    public static void m0(Parcel parcel, int start) {
        AppUtils2.finishObjectHeader(parcel, start);
    }
}
