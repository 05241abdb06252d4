package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Play services' safe-parcel writer as the app holds it (moved here from AppUtils2): each field is
 * a header (id in the low 16 bits, size in the high 16, or 0xFFFF and a size int patched in when
 * the object is finished) followed by its payload.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    // The names ParcelableState2 calls the writer by.
    public static int beginObject(Parcel parcel, int id) {
        return beginObjectHeader(parcel, id);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle bundle) {
        writeOptionalBundle(parcel, id, bundle);
    }

    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        writeOptionalParcelableArray(parcel, id, parcelables, flags);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        writeOptionalParcelable(parcel, id, parcelable, flags);
    }

    public static void finishObject(Parcel parcel, int start) {
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalBoolean(Parcel parcel, int id, Boolean value) {
        // Like every writeOptional method here, a null value writes neither header nor payload, so
        // the field is absent rather than holding a default.
        if (value == null) {
            return;
        }
        // A Boolean is stored as the int 1 or 0 under a header whose size is 4.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value.booleanValue() ? 1 : 0);
    }

    public static void writeOptionalBundle(Parcel parcel, int id, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(bundle);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalByteArray(Parcel parcel, int id, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(bytes);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalByteArrays(Parcel parcel, int id, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = arrays.length;
        // The element count comes first. Each inner array is then written by writeByteArray, which
        // records its own length.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            parcel.writeByteArray(arrays[index]);
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalBinder(Parcel parcel, int id, IBinder binder) {
        if (binder == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(binder);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalIntArray(Parcel parcel, int id, int[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeIntArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalIntegerList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = values.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            // Elements are unboxed, so a null element throws NullPointerException after the header
            // has already been started.
            parcel.writeInt((Integer) values.get(index));
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalInteger(Parcel parcel, int id, Integer value) {
        if (value == null) {
            return;
        }
        // Size 4 in the header matches the single int that follows.
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeOptionalLongArray(Parcel parcel, int id, long[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeLongArray(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalLong(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        // Size 8 in the header matches the single long that follows.
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    public static void writeOptionalParcelable(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalStringList(Parcel parcel, int id, List values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(values);
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalParcelableArray(Parcel parcel, int id, Parcelable[] parcelables, int flags) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int length = parcelables.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelables[index];
            // A null element is written as a single int 0. For a non-null element, 1 goes into the
            // slot first, then the element's data, and the slot is then rewritten with the data's
            // byte length. A reader therefore sees the length followed by the data.
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataEnd = parcel.dataPosition();
                // Seeks back to the slot, writes the length, then returns to the end so the next
                // element follows the data.
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    public static void writeOptionalParcelableList(Parcel parcel, int id, List parcelables) {
        if (parcelables == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        int size = parcelables.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) parcelables.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataStart = parcel.dataPosition();
                // Unlike the array version, list elements are written with flags 0, since this
                // method takes no flags argument.
                parcelable.writeToParcel(parcel, 0);
                int dataEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(dataEnd - dataStart);
                parcel.setDataPosition(dataEnd);
            }
        }
        finishObjectHeader(parcel, start);
    }

    // Writes a field header with the size packed into the upper 16 bits.
    public static void writeHeader(Parcel parcel, int id, int size) {
        // The id occupies the low 16 bits and the size the high 16, so both must fit in 16 bits.
        // For example, id 2 with size 4 writes 0x00040002. An id above 0xFFFF would spill into the
        // size bits.
        parcel.writeInt(id | size << 16);
    }

    // Writes a header with a placeholder size that finishObjectHeader fills in later.
    public static int beginObjectHeader(Parcel parcel, int id) {
        // 0xFFFF in the high half marks that the real size follows in its own int, which starts as
        // 0. The returned position lies just past that placeholder, where the payload begins.
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Patches the size placeholder written by beginObjectHeader.
    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the 4-byte placeholder, writes the payload length, and returns to the
        // end so that later writes append. Example: start 100 and end 132 write 32 at position 96.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
