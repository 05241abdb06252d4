/*
 * Pairs an Image with an extras map passed through MapUtils.toImmutableMap, and compares and
 * hashes both fields as a value.
 */
package app.core;

import coil3.Image;

import java.util.Map;

public final class ImageValue {
    public final Image image;
    public final Map extras;


    public ImageValue(Image image, Map extras) {
        this.image = image;
        this.extras = MapUtils.toImmutableMap(extras);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (obj instanceof ImageValue) {
            final ImageValue image = (ImageValue)obj;

            return LayoutHelper.equalsNullSafe(this.image, image.image) && LayoutHelper.equalsNullSafe(this.extras, image.extras);
        }

        return false;
    }


    @Override
    public final int hashCode() {
        // Calls image.hashCode directly, so hashing requires a non-null image and extras.
        return image.hashCode() * 31 + extras.hashCode();
    }


    @Override
    public final String toString() {
        return "Value(image=" + image + ", extras=" + extras + ")";
    }
}
