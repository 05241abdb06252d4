/*
 * An immutable pairing of a decoded coil Image with a flag saying whether it was sampled, compared
 * by value.
 */
package app.core;

import coil3.Image;

public final class DecodeResult {
    public final Image image;
    public final boolean isSampled;

    public DecodeResult(Image image, boolean z) {
        this.image = image;
        this.isSampled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DecodeResult)) {
            return false;
        }
        DecodeResult decodeResult = (DecodeResult) obj;
        // The image must be non-null, because both equals and hashCode dereference it.
        return this.image.equals(decodeResult.image) && this.isSampled == decodeResult.isSampled;
    }

    @Override
    public final int hashCode() {
        // Combines the image hash times 31 with the flag's hash, so objects that are equal under
        // equals always hash alike.
        return Boolean.hashCode(this.isSampled) + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DecodeResult(image=" + this.image + ", isSampled=" + this.isSampled + ')';
    }
}
