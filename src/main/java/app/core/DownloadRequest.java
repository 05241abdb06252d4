/*
 * A parcelable value describing one download: id, URI, MIME type, sorted stream keys, key-set id,
 * cache key, custom data and either a DRM or an ads config. The main constructor normalises its
 * input. It sorts and copies the stream keys, copies the byte arrays and keeps only the config
 * that fits the inferred type. writeToParcel and the Parcel constructor move fields in one fixed
 * order, so the two must change together. equals and hashCode cover every field.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class DownloadRequest implements Parcelable {
    public static final Parcelable.Creator<DownloadRequest> CREATOR = new DownloadRequestCreator();
    public final byte[] data;
    public final DrmConfig drmConfiguration;
    public final AdsConfig adsConfiguration;
    public final String customCacheKey;
    public final String defaultId;
    public final String mimeType;
    public final byte[] keySetId;
    /**
     * Unmodifiable and, when built by the main constructor, sorted, so two requests listing the
     * same keys in a different order compare equal.
     */
    public final List streamKeys;
    public final Uri uri;


    /**
     * Reads fields in the exact order writeToParcel writes them. Keys come back as written,
     * without re-sorting, and arrays are taken as Parcel returns them, so a null array stays null.
     */
    public DownloadRequest(Parcel parcel) {
        this.defaultId = parcel.readString();
        this.uri = Uri.parse(parcel.readString());
        this.mimeType = parcel.readString();
        // The count prefix matches the size written by writeToParcel and fixes how many stream-key
        // entries follow.
        int count = parcel.readInt();
        ArrayList arrayList = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            arrayList.add((StreamKeyEntry) parcel.readParcelable(StreamKeyEntry.class.getClassLoader()));
        }
        this.streamKeys = Collections.unmodifiableList(arrayList);
        this.keySetId = parcel.createByteArray();
        this.customCacheKey = parcel.readString();
        this.data = parcel.createByteArray();
        this.drmConfiguration = (DrmConfig) parcel.readParcelable(DrmConfig.class.getClassLoader());
        this.adsConfiguration = (AdsConfig) parcel.readParcelable(AdsConfig.class.getClassLoader());
    }

    public DownloadRequest(String id, Uri uri, String mimeType, List streamKeys, byte[] keySetId, String customCacheKey, byte[] data, DrmConfig drmConfiguration, AdsConfig adsConfiguration) {
        AdsConfig ads;
        DrmConfig drm;
        // Types 0, 1 and 2 may carry ads but no DRM config or custom cache key. Any other type
        // keeps the DRM config and drops the ads config, whatever the caller passed.
        int type = BuildConfig.inferType(uri, mimeType);
        if (type == 0 || type == 2 || type == 1) {
            // Throws when a cache key is given for one of these types. For example, type 1 with
            // customCacheKey "k" fails with the type in the message.
            CounterUtils.checkArgument("customCacheKey must be null for type: %s", customCacheKey == null, type);
            drm = null;
            ads = adsConfiguration;
        } else {
            drm = drmConfiguration;
            ads = null;
        }
        this.defaultId = id;
        this.uri = uri;
        this.mimeType = mimeType;
        ArrayList arrayList = new ArrayList(streamKeys);
        // Sorting needs every stream key to be mutually comparable. Any other element type fails
        // here with a ClassCastException.
        Collections.sort(arrayList);
        this.streamKeys = Collections.unmodifiableList(arrayList);
        // Defensive copies keep callers from mutating this request's arrays afterwards. A null
        // keySetId stays null.
        this.keySetId = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;
        this.customCacheKey = customCacheKey;
        // Null data becomes BuildConfig.EMPTY_BYTES, so data is never null for objects built this
        // way.
        this.data = data != null ? Arrays.copyOf(data, data.length) : BuildConfig.EMPTY_BYTES;
        this.drmConfiguration = drm;
        this.adsConfiguration = ads;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are carried in the parcel.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DownloadRequest)) {
            return false;
        }
        DownloadRequest downloadRequest = (DownloadRequest) obj;
        // defaultId and uri are dereferenced directly, so both must be non-null on this object.
        // The other fields are null-tolerant, and the arrays compare by content.
        return this.defaultId.equals(downloadRequest.defaultId) && this.uri.equals(downloadRequest.uri) && Objects.equals(this.mimeType, downloadRequest.mimeType) && this.streamKeys.equals(downloadRequest.streamKeys) && Arrays.equals(this.keySetId, downloadRequest.keySetId) && Objects.equals(this.customCacheKey, downloadRequest.customCacheKey) && Arrays.equals(this.data, downloadRequest.data) && Objects.equals(this.drmConfiguration, downloadRequest.drmConfiguration) && Objects.equals(this.adsConfiguration, downloadRequest.adsConfiguration);
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier fold, started at 961 (31 squared), which is the result of
        // folding a leading zero twice. For example, with all later fields at 0, result is
        // id.hashCode() * 31^10 in int arithmetic, overflow included.
        int result = this.defaultId.hashCode() * 961;
        result = (this.uri.hashCode() + result) * 31;
        String mimeType = this.mimeType;
        result = (result + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
        result = (this.streamKeys.hashCode() + result) * 31;
        result = (Arrays.hashCode(this.keySetId) + result) * 31;
        String customCacheKey = this.customCacheKey;
        result = (result + (customCacheKey != null ? customCacheKey.hashCode() : 0)) * 31;
        result = (Arrays.hashCode(this.data) + result) * 31;
        result = (result + (this.drmConfiguration != null ? this.drmConfiguration.hashCode() : 0)) * 31;
        return result + (this.adsConfiguration != null ? this.adsConfiguration.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A short label only: two requests with the same MIME type and id print alike even when
        // other fields differ.
        return this.mimeType + ":" + this.defaultId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.defaultId);
        parcel.writeString(this.uri.toString());
        parcel.writeString(this.mimeType);
        List list = this.streamKeys;
        parcel.writeInt(list.size());
        // Each key is written as a Parcelable, so the list's elements must implement it. The read
        // side expects StreamKeyEntry.
        for (int index = 0; index < list.size(); index++) {
            parcel.writeParcelable((Parcelable) list.get(index), 0);
        }
        // writeByteArray accepts null, and createByteArray on the read side then returns null, so
        // a null keySetId survives the round trip.
        parcel.writeByteArray(this.keySetId);
        parcel.writeString(this.customCacheKey);
        parcel.writeByteArray(this.data);
        parcel.writeParcelable(this.drmConfiguration, 0);
        parcel.writeParcelable(this.adsConfiguration, 0);
    }
}
