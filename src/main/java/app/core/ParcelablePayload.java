/*
 * Carries a name, a byte array and a list as a Parcelable value. Equality and hashing go by
 * content, and the parcel writer lays the three out as numbered optional fields between a header
 * and its finish call.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class ParcelablePayload extends ParcelableBase {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelCreator((byte) 20);
    public final String name;
    public final byte[] data;
    public final ArrayList items;

    /**
     * The list is copied, so later changes to the caller's list don't show here, and null becomes
     * an empty list, so items is never null.
     */
    public ParcelablePayload(String name, byte[] data, ArrayList items) {
        this.name            = name;
        this.data        = data;
        this.items = items == null ? new ArrayList(0) : new ArrayList(items);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ParcelablePayload)) {
                return false;
            }
            ParcelablePayload intentItem = (ParcelablePayload) obj;
            // Arrays.equals compares bytes rather than array references, so payloads built from
            // equal but separate arrays are equal.
            if (!java.util.Objects.equals(this.name, intentItem.name) || !Arrays.equals(this.data, intentItem.data) || !java.util.Objects.equals(this.items, intentItem.items)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        byte[] bytes = this.data;
        // deepHashCode hashes the byte array by content, which keeps hashCode consistent with
        // equals.
        return Arrays.deepHashCode(new Object[]{this.name, bytes, this.items});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginWriteHeader must be handed to finishWriteHeader after the fields.
        // Fields 1 to 3 hold name, data and a copy of items.
        int j0 = AppUtils2.beginWriteHeader(parcel, 20293);
        AppUtils2.writeOptionalString(parcel, 1, this.name);
        AppUtils2.writeOptionalByteArray(parcel, 2, this.data);
        AppUtils2.writeOptionalIntegerList(parcel, 3, new ArrayList(this.items));
        AppUtils2.finishWriteHeader(parcel, j0);
    }
}
