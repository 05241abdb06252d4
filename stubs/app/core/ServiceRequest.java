package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for a Play services request sent over the binder: a parcelable with no fields of its own.
public final class ServiceRequest implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
