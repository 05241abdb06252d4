package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Play services' safe-parcel writer under the names ParcelableState2 calls it by; AppUtils2 holds the writer (each
 * field is a header, id in the low 16 bits and size in the high 16, or 0xFFFF and a size int patched in when the
 * object is finished, followed by its payload).
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    public static int beginObject(Parcel parcel, int id) {
        return AppUtils2.beginObjectHeader(parcel, id);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        AppUtils2.writeOptionalBundle(parcel, id, bundle);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        AppUtils2.writeOptionalParcelableArray(parcel, id, parcelables, flags);
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        AppUtils2.writeHeader(parcel, id, size);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        AppUtils2.writeOptionalParcelable(parcel, id, parcelable, flags);
    }

    public static void finishObject(Parcel parcel, int start) {
        AppUtils2.finishObjectHeader(parcel, start);
    }
}
