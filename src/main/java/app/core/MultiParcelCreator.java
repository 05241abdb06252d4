package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Restores a parcelled state; kind 26 is the int state (IntStateHolder writes its int). */
public final class MultiParcelCreator implements Parcelable.Creator {
    public final byte kind;

    public MultiParcelCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IntStateHolder(parcel.readInt());
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntStateHolder[size];
    }
}
