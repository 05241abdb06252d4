/*
 * Parcelable record of five values written as id-tagged fields; reading back is left to the shared
 * ParcelCreator.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class TaggedParcel extends ParcelableBase {
  public static final Parcelable.Creator<TaggedParcel> CREATOR = new ParcelCreator((byte) 12);

  public final int code;
  public final String name;
  public final long timestamp;
  public final int size;
  public final boolean enabled;

  public TaggedParcel(int code, int size, long timestamp, String name, boolean enabled) {
    this.code = code;
    this.name = name;
    this.timestamp = timestamp;
    this.size = size;
    this.enabled = enabled;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The returned position must be passed to finishWriteHeader after the last field is written.
    int pos = AppUtils2.beginWriteHeader(dest, 20293);
    AppUtils2.writeHeaderWithValue(dest, 1, 4);
    dest.writeInt(code);
    AppUtils2.writeOptionalString(dest, 2, name);
    AppUtils2.writeHeaderWithValue(dest, 3, 8);
    dest.writeLong(timestamp);
    AppUtils2.writeHeaderWithValue(dest, 4, 4);
    dest.writeInt(size);
    AppUtils2.writeHeaderWithValue(dest, 5, 4);
    // Fields go in id order 1 to 5, not constructor order; the boolean is written as a 4-byte int
    // of 1 or 0.
    dest.writeInt(enabled ? 1 : 0);
    AppUtils2.finishWriteHeader(dest, pos);
  }
}
