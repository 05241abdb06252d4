/*
 * Value object pairing a loaded coil Image with whether it was sampled, its data source and an
 * optional disk-cache key, with equality over all four fields.
 */
package app.core;

import coil3.Image;
import coil3.decode.DataSource;

public final class ExecuteResult {
    public final DataSource dataSource;
    public final Image image;
    public final boolean isSampled;
    public final String diskCacheKey;

    public ExecuteResult(Image image, boolean isSampled, DataSource dataSource, String diskCacheKey) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
        this.diskCacheKey = diskCacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExecuteResult)) {
            return false;
        }
        ExecuteResult executeResult = (ExecuteResult) obj;
        // Image and key go through LayoutHelper.equalsNullSafe, while dataSource uses ==, which
        // matches equals for coil's DataSource enum constants.
        return LayoutHelper.equalsNullSafe(this.image, executeResult.image) && this.isSampled == executeResult.isSampled && this.dataSource == executeResult.dataSource && LayoutHelper.equalsNullSafe(this.diskCacheKey, executeResult.diskCacheKey);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on image and dataSource directly, so both must be non-null here; only
        // diskCacheKey has a null branch, contributing 0.
        int iHashCode = (this.dataSource.hashCode() + Formatter.hashBoolean(this.image.hashCode() * 31, 31, this.isSampled)) * 31;
        String str = this.diskCacheKey;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "ExecuteResult(image=" + this.image + ", isSampled=" + this.isSampled + ", dataSource=" + this.dataSource + ", diskCacheKey=" + this.diskCacheKey + ')';
    }
}
