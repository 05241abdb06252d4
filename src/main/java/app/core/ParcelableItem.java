package app.core;

import android.os.Parcelable;

/** A parcelable field of ParcelableState2 (its items); each kind writes its own layout. */
public abstract class ParcelableItem implements Parcelable {
}
