package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for the credential a Firebase Auth sign-in gave, as its result keeps it: the provider it is of.
public final class ResultExtra implements Parcelable {
    public final String provider;

    public ResultExtra(String provider) {
        this.provider = provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(provider);
    }
}
