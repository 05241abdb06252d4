package app.core;

import android.os.Parcelable;

/** A parcelable field of ParcelableResult (its payload); each kind writes its own layout. */
public abstract class ResultPayload implements Parcelable {
}
