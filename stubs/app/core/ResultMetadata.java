package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Firebase Auth's additional user info of a sign-in result: the provider's id and raw user info, when
// a provider sent some, and the account's metadata.
public final class ResultMetadata implements Parcelable {
    public final String providerId;
    public final String rawUserInfo;
    public final AccountMetadata metadata;

    public ResultMetadata(String providerId, String rawUserInfo, AccountMetadata metadata) {
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.metadata = metadata;
    }

    public ResultMetadata(AccountMetadata metadata) {
        this(null, null, metadata);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(providerId);
        dest.writeString(rawUserInfo);
    }
}
