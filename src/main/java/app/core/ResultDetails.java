package app.core;

import android.os.Parcelable;

/** A parcelable field of ParcelableResult (its details); each kind writes its own layout. */
public abstract class ResultDetails implements Parcelable {
}
