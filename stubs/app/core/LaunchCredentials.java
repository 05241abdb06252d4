package app.core;

import android.os.Parcel;

// Stand-in for Play services Cast's launch credentials, which a sender hands a receiver app with LaunchOptions;
// LaunchOptions only keeps, compares and parcels it, so it carries no field here.

public final class LaunchCredentials extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
