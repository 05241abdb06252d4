package app.core;

import android.os.Parcelable;

/** A parcelable field of ParcelableState2; each kind writes its own layout. */
public abstract class Thumbnail implements Parcelable {
}
