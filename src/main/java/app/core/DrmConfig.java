/*
 * Carries no fields: it writes nothing to a parcel and reads nothing back, so every instance is
 * interchangeable.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The DRM settings a download request carries (adaptive media only); the app's requests carry none.
 */
public final class DrmConfig implements Parcelable {
    public static final Parcelable.Creator<DrmConfig> CREATOR = new Parcelable.Creator<DrmConfig>() {
        @Override
        public DrmConfig createFromParcel(Parcel parcel) {
            // No bytes are read, matching writeToParcel, so the parcel's position is left for
            // whatever follows.
            return new DrmConfig();
        }

        @Override
        public DrmConfig[] newArray(int size) {
            return new DrmConfig[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Any two instances are equal, which is why hashCode returns one value for all.
        return obj instanceof DrmConfig;
    }

    @Override
    public int hashCode() {
        return DrmConfig.class.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
