package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelPayload extends ParcelableBase {
    public static final Parcelable.Creator<ParcelPayload> CREATOR = new ParcelCreator((byte) 25);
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

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int r = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.isPublic ? 1 : 0);
        ParcelWriter.writeOptionalStringList(parcel, 4, this.items);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.position);
        ParcelWriter.writeOptionalString(parcel, 6, this.title);
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeInt(this.isShuffled ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, r);
    }
}
