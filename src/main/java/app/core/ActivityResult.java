/*
 * Carries an activity's result code and optional result Intent through a Parcel: writeToParcel
 * writes the code, then a 0 or 1 presence flag, then the Intent only when present, so a reader
 * must follow that order.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {

    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelCreator((byte) 1);
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Intent data, int n) {
        this.resultCode = n;
        this.data = data;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        int n = this.resultCode;
        // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED; any other code prints as its
        // number.
        String code = n != -1 ? ((n != 0) ? String.valueOf(n) : "RESULT_CANCELED") : "RESULT_OK";
        return "ActivityResult{resultCode=" + code + ", data=" + this.data + '}';
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        parcel.writeInt(this.resultCode);
        Intent data = this.data;
        parcel.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(parcel, n);
        }
    }
}
