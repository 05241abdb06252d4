package app.core;

import android.os.Parcel;

// Stand-in for Play services Cast's launch credentials, which a sender hands a receiver app with LaunchOptions;
// LaunchOptions only keeps, compares and parcels it, so it carries no field here.

public final class LaunchCredentials extends ParcelableBase {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        AppUtils2.finishObjectHeader(parcel, AppUtils2.beginObjectHeader(parcel, 20293));
    }
}
