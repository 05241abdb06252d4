/*
 * Holds an email sign-in credential with a password or an email link, plus a tenant id and a
 * verified flag, and writes them to a Parcel. The constructor rejects an empty email and the case
 * where password and link are both empty; a credential can still carry both.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class EmailAuthCredential extends BaseAuthCredential {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new ParcelCreator((byte) 19);
    public final String email;
    public final String emailLink;
    public final String password;
    public String tenantId;
    public boolean verified;

    public EmailAuthCredential(String str, String str2, String str3, String str4, boolean z) {
        CloseUtil.requireNonEmpty(str);
        this.email = str;
        // TextUtils.isEmpty treats null and "" alike, so a null password with a non-empty link
        // passes.
        if (TextUtils.isEmpty(str2) && TextUtils.isEmpty(str3)) {
            Preconditions.fail("Cannot create an EmailAuthCredential without a password or emailLink.");
            throw null;
        }
        this.password = str2;
        this.emailLink = str3;
        this.tenantId = str4;
        this.verified = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header position is needed by finishObjectHeader to close the object.
        int header = JobHandle.beginObjectHeader(parcel, 20293);
        // Fields go out as numbered entries 1 to 5 in this order.
        JobHandle.writeString(parcel, 1, this.email);
        JobHandle.writeString(parcel, 2, this.password);
        JobHandle.writeString(parcel, 3, this.emailLink);
        JobHandle.writeString(parcel, 4, this.tenantId);
        boolean z = this.verified;
        // The boolean takes an explicit entry header of size 4, then an int of 1 or 0.
        JobHandle.writeHeader(parcel, 5, 4);
        parcel.writeInt(z ? 1 : 0);
        JobHandle.finishObjectHeader(parcel, header);
    }
}
