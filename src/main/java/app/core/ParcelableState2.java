/*
 * Parcelable holding extras, an item array, a thumbnail and a version, written as one object with
 * the fields tagged 1 to 4 in that order.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState2> CREATOR = new ParcelCreator((byte) 28);
    public Bundle extras;
    public ParcelableItem[] items;
    public Thumbnail thumbnail;
    public int version;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.extras);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, i);
        int i2 = this.version;
        // The int field needs an explicit header naming field 3 and a 4-byte size before its raw
        // value. finishObject then closes the object begun at start.
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(i2);
        ParcelWriter.writeParcelable(parcel, 4, this.thumbnail, i);
        ParcelWriter.finishObject(parcel, start);
    }
}
