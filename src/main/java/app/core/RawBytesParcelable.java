/*
 * Parcelable holding one byte array, written as field 2 inside a header that AppUtils2 opens and
 * closes; CREATOR is a ParcelCreator built with byte 3.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class RawBytesParcelable extends ParcelableBase {
    public static final Parcelable.Creator<RawBytesParcelable> CREATOR = new ParcelCreator((byte) 3);
    public final byte[] data;

    public RawBytesParcelable(byte[] data) {
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must reach finishWriteHeader after every field write.
        int headerStart = AppUtils2.beginWriteHeader(parcel, 20293);
        AppUtils2.writeOptionalByteArray(parcel, 2, this.data);
        AppUtils2.finishWriteHeader(parcel, headerStart);
    }
}
