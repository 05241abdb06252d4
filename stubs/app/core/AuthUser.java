package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firebase Auth's signed-in user as its sign-in result (ParcelableResult2) reads it: the user's
// provider infos (UserInfo), the account's metadata and the credential the sign-in gave.
public final class AuthUser implements Parcelable {
    public final List items = new ArrayList();
    public AccountMetadata extras;
    public ResultExtra extraInfo;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(items.size());
        for (Object item : items) {
            UserInfo info = (UserInfo) item;
            dest.writeString(info.label);
            dest.writeString(info.text);
        }
        dest.writeParcelable(extraInfo, flags);
    }
}
