/*
 * Credential holding a user id and a token, each checked non-empty by CloseUtil.requireNonEmpty at
 * construction. It is written to a Parcel as fields 1 and 2 inside a header block, and d() returns
 * the fixed string twitter.com.
 */
package app.core;


import android.os.Parcel;
import android.os.Parcelable;

public final class TwitterCredential extends mu {
    /**
     * Parcels are read back through ParcelCreator variant 17.
     */
    public static final Parcelable.Creator<TwitterCredential> CREATOR = new ParcelCreator((byte) 17);

    public final String token;
    public final String userId;

    @Override public final String d() { return "twitter.com"; }

    public TwitterCredential(String userId, String token) {
        CloseUtil.requireNonEmpty(userId);
        this.userId = userId;
        CloseUtil.requireNonEmpty(token);
        this.token = token;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        // Fields must be written between beginWriteHeader and finishWriteHeader, and the offset it
        // returns must be passed to finishWriteHeader to close the block.
        int beginWriteHeader = AppUtils2.beginWriteHeader(dest, 20293);
        AppUtils2.writeOptionalString(dest, 1, this.userId);
        AppUtils2.writeOptionalString(dest, 2, this.token);
        AppUtils2.finishWriteHeader(dest, beginWriteHeader);
    }
}
