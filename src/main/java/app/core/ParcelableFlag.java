/*
 * Parcelable wrapper for one boolean. writeToParcel frames the payload between begin and finish
 * header calls and writes enabled as the int 1 for true or 0 for false under field 2.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlag extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableFlag> CREATOR = new ParcelCreator((byte)29);
   public final boolean enabled;

   public ParcelableFlag(boolean enabled) {
      super();
      this.enabled = enabled;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = AppUtils2.beginWriteHeader(parcel, 20293);
      AppUtils2.writeHeaderWithValue(parcel, 2, 4);
      parcel.writeInt(this.enabled ? 1 : 0);
      AppUtils2.finishWriteHeader(parcel, start);
   }
}
