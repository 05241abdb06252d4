/*
 * Parcelable custom media action holding an action string, a display name, an icon id and extras.
 * writeToParcel and the Parcel constructor use the same order: string, char sequence, int, then
 * bundle. platformAction is not written to the parcel and is not restored from it.
 */
package app.core;

import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class MediaAction implements Parcelable {

  public static final Parcelable.Creator<MediaAction> CREATOR = new MediaActionCreator((byte) 1);
  public final String action;
  public final CharSequence name;
  public final int icon;
  public final Bundle extras;

  public PlaybackState.CustomAction platformAction;

  public MediaAction(Parcel in) {
    String action = in.readString();
    // The getClass calls act as null checks, so a parcel with a null action or name throws
    // NullPointerException.
    action.getClass();
    this.action = action;
    CharSequence name = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
    name.getClass();
    this.name = name;
    this.icon = in.readInt();
    // The bundle is read with BundleLoader's class loader so that parcelable values inside the
    // extras can be resolved.
    this.extras = in.readBundle(BundleLoader.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final String toString() {
    // The action string is left out of the text.
    return "Action:mName='" + name + ", mIcon=" + icon + ", mExtras=" + extras;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    out.writeString(action);
    TextUtils.writeToParcel(name, out, flags);
    out.writeInt(icon);
    out.writeBundle(extras);
  }

  public MediaAction(String action, CharSequence name, int icon, Bundle extras) {
    this.action = action;
    this.name = name;
    this.icon = icon;
    this.extras = extras;
  }
}
