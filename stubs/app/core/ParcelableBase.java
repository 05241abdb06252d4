package app.core;

import android.os.Parcelable;

// Stand-in for Play services' AbstractSafeParcelable: a Parcelable whose contents carry no file descriptors.
public abstract class ParcelableBase implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
