/*
 * Lets Android rebuild DownloadRequest objects from a Parcel by giving the whole parcel to
 * DownloadRequest's parcel constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a DownloadRequest back from a parcel (DownloadRequest.CREATOR).
 */
public final class DownloadRequestCreator implements Parcelable.Creator<DownloadRequest> {
    @Override
    public DownloadRequest createFromParcel(Parcel parcel) {
        return new DownloadRequest(parcel);
    }

    @Override
    public DownloadRequest[] newArray(int size) {
        // The array's slots start out null.
        return new DownloadRequest[size];
    }
}
