/*
 * Parcelable result with an int code and optional payload and details objects. It is written as a
 * header-framed parcel with field ids 1 to 3. Reading back goes through a shared ParcelCreator
 * selected by byte 16.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResult extends app.core.ParcelableBase {
    public static final Parcelable.Creator<ParcelableResult> CREATOR;
    public final int code;
    public final app.core.ResultPayload payload;
    public final app.core.ResultDetails details;

    static {
        CREATOR = new app.core.ParcelCreator((byte) 16);
    }

    public ParcelableResult(int code, app.core.ResultPayload payload, app.core.ResultDetails details) {
        super();
        this.code = code;
        this.payload = payload;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Opens the header with 20293. The returned position is passed to finishWriteHeader after
        // all fields are written.
        int header = app.core.AppUtils2.beginWriteHeader(parcel, 20293);
        // Field 1 declares 4 bytes, matching the single writeInt that follows.
        app.core.AppUtils2.writeHeaderWithValue(parcel, 1, 4);
        parcel.writeInt(this.code);
        // Payload and details become fields 2 and 3 and are written only through the optional
        // writer, which receives the flags.
        app.core.AppUtils2.writeOptionalParcelable(parcel, 2, this.payload, flags);
        app.core.AppUtils2.writeOptionalParcelable(parcel, 3, this.details, flags);
        app.core.AppUtils2.finishWriteHeader(parcel, header);
    }
}
