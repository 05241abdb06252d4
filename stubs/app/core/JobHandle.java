package app.core;

import android.os.Parcel;

// Stand-in for Play services' SafeParcelWriter under the name EmailAuthCredential calls it by (begin an object,
// write a string field or a field's header, finish the object); AppUtils2 does the work.
public final class JobHandle {
    private JobHandle() {
    }

    public static int beginObjectHeader(Parcel parcel, int id) {
        return AppUtils2.beginObjectHeader(parcel, id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        AppUtils2.writeOptionalString(parcel, id, value);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        AppUtils2.writeHeader(parcel, id, size);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        AppUtils2.finishObjectHeader(parcel, start);
    }
}
