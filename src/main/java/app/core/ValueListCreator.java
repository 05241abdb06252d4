/*
 * Parcel creator that rebuilds a HistoryList from a count followed by that many parceled values.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ValueListCreator implements Parcelable.ClassLoaderCreator {
    public static HistoryList readValueList(Parcel parcel, ClassLoader loader) {
        // When the caller supplies no loader, values are read with this class's own class loader.
        if (loader == null) {
            loader = ValueListCreator.class.getClassLoader();
        }
        int size = parcel.readInt();
        // A zero count skips the builder entirely; a negative count reads no values, because the
        // loop below never runs.
        if (size == 0) {
            return new HistoryList();
        }
        ListBuilder builder = ListBuilders.builder.createListBuilder();
        for (int i = 0; i < size; i++) {
            builder.add(parcel.readValue(loader));
        }
        return new HistoryList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return readValueList(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new HistoryList[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return readValueList(parcel, loader);
    }
}
