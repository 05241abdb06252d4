/*
 * Parcelable result that wraps an AuthUser and derives metadata from it. writeToParcel writes
 * response, metadata and extra as optional fields 1 to 3 inside a header block that AppUtils2
 * opens and closes. The AuthUser constructor takes the metadata from the last listed item with
 * non-empty text, or from the extras alone if no item has text.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public final class ParcelableResult2 implements Parcelable {

  public static final Parcelable.Creator<ParcelableResult2> CREATOR = new ParcelCreator((byte) 28);
  public AuthUser response;

  public ResultMetadata metadata;

  public ResultExtra extra;

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The value returned when the header is opened must be passed back to finishWriteHeader after
    // all fields are written.
    int header = AppUtils2.beginWriteHeader(dest, 20293);
    AppUtils2.writeOptionalParcelable(dest, 1, response, flags);
    AppUtils2.writeOptionalParcelable(dest, 2, metadata, flags);
    AppUtils2.writeOptionalParcelable(dest, 3, extra, flags);
    AppUtils2.finishWriteHeader(dest, header);
  }

  public ParcelableResult2(AuthUser response) {
    AuthUser response0 = (AuthUser) response;
    NullChecks.checkNotNull(response0);
    this.response = response0;
    List items = response0.items;
    this.metadata = null;
    // The loop never breaks, so the last item with non-empty text wins. For example, item texts
    // "", "a" and "b" give metadata built from "b", and the object made for "a" is discarded.
    for (int i = 0; i < items.size(); i++) {
      if (!TextUtils.isEmpty(((UserInfo) items.get(i)).text)) {
        String text = ((UserInfo) items.get(i)).text;
        String label = ((UserInfo) items.get(i)).label;
        AccountMetadata metadata = this.response.extras;
        this.metadata = new ResultMetadata(label, text, metadata);
      }
    }
    // If no item has text, the metadata is built from the response extras alone.
    if (this.metadata == null) {
      AccountMetadata metadata0 = this.response.extras;
      this.metadata = new ResultMetadata(metadata0);
    }
    this.extra = this.response.extraInfo;
  }

  /**
   * Leaves response, metadata and extra all null.
   */
  public ParcelableResult2() {
  }
}
