/*
 * Reads MediaAction parcels and makes MediaAction arrays when kind is 1; any other kind throws
 * IllegalStateException from both methods.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator for the media parcelables; kind picks the class it reads.
 * Kind 1: MediaAction.
 */
public final class MediaActionCreator implements Parcelable.Creator {
    public final byte kind;

    public MediaActionCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kind is fixed at construction, so a creator with an unknown kind throws on every call
        // rather than returning null.
        switch (this.kind) {
            case 1:
                return new MediaAction(parcel);
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 1:
                return new MediaAction[size];
            default:
                throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
    }
}
