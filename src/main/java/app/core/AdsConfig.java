/*
 * An empty Parcelable: it writes nothing to a parcel and reads nothing back, so any two instances
 * are interchangeable.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The ad settings a download request carries (progressive media only); the app's requests carry none.
 */
public final class AdsConfig implements Parcelable {
    /**
     * Reading ignores the parcel, because writeToParcel puts nothing into it; each read yields a
     * fresh empty config.
     */
    public static final Parcelable.Creator<AdsConfig> CREATOR = new Parcelable.Creator<AdsConfig>() {
        @Override
        public AdsConfig createFromParcel(Parcel parcel) {
            return new AdsConfig();
        }

        @Override
        public AdsConfig[] newArray(int size) {
            return new AdsConfig[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // With no fields, every AdsConfig equals every other; null and other types do not.
        return obj instanceof AdsConfig;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal instances hashing alike, as equals requires.
        return AdsConfig.class.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
