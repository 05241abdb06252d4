/*
 * Parcelable snapshot of a list of items plus version, visibility flag, position, title and
 * shuffle flag; the constructor copies the items into its own list, and writeToParcel flattens the
 * fields into a Parcel as numbered entries.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelPayload extends ParcelableBase {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator((byte) 25);
    /**
     * Filled by the constructor; a null items argument leaves it empty, never null.
     */
    public final ArrayList items = new ArrayList();
    public final int version;
    public final boolean isPublic;
    public final int position;
    public final String title;
    public final boolean isShuffled;

    public ParcelPayload(int version, boolean isPublic, ArrayList items, int position, String title, boolean isShuffled) {
        this.version = version;
        this.isPublic = isPublic;
        if (items != null) {
            this.items.addAll(items);
        }
        this.position = position;
        this.title = title;
        this.isShuffled = isShuffled;
    }

    /**
     * Int fields are written as a header (field number, size 4) and then the value, with booleans
     * as 1 or 0; the list and title use the optional writers under numbers 4 and 6, and the value
     * returned by beginWriteHeader has to be passed to finishWriteHeader to close the block.
     */
    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int r = AppUtils2.beginWriteHeader(parcel, 20293);
        AppUtils2.writeHeaderWithValue(parcel, 2, 4);
        parcel.writeInt(this.version);
        AppUtils2.writeHeaderWithValue(parcel, 3, 4);
        parcel.writeInt(this.isPublic ? 1 : 0);
        AppUtils2.writeOptionalStringList(parcel, 4, this.items);
        AppUtils2.writeHeaderWithValue(parcel, 5, 4);
        parcel.writeInt(this.position);
        AppUtils2.writeOptionalString(parcel, 6, this.title);
        AppUtils2.writeHeaderWithValue(parcel, 7, 4);
        parcel.writeInt(this.isShuffled ? 1 : 0);
        AppUtils2.finishWriteHeader(parcel, r);
    }
}
