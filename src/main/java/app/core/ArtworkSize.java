/*
 * Immutable artwork size record that holds an image URL, a width and a height. One constructor
 * builds the record from a bitmask of which fields were present and reports missing ones through
 * SizeDtoSerializer's descriptor. The other constructor takes the three values directly. Equality
 * compares all three fields.
 */
package app.core;

import app.aether.core.data.ArtworkDto$SizeDto$Companion;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class ArtworkSize {
    public static final ArtworkDto$SizeDto$Companion Companion = new ArtworkDto$SizeDto$Companion();
    public final int height;
    public final String url;
    public final int width;

    /**
     * seenFields is a bitmask: bit 1 marks url, bit 2 width and bit 4 height. For example,
     * seenFields 3 keeps url and width and sets height to 0.
     */
    public ArtworkSize(int seenFields, int width, int height, String url) {
        // url is required. When bit 1 is clear, the missing-fields helper is called with the mask
        // and the required mask 1.
        if (1 != (seenFields & 1)) {
            AppUtils2.throwMissingFields(seenFields, 1, SizeDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = url;
        // An absent width or height is stored as 0 rather than taking the passed argument.
        if ((seenFields & 2) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((seenFields & 4) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtworkSize)) {
            return false;
        }
        ArtworkSize other = (ArtworkSize) obj;
        // url is compared null-safely, and width and height are compared by value.
        if (!LayoutHelper.equalsNullSafe(this.url, other.url)) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.height) + MessageFormat2.combine(this.width, this.url.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb5 = new StringBuilder("");
        sb5.append(this.url);
        sb5.append("");
        sb5.append(this.width);
        sb5.append("");
        return Formatter.append(this.height, ")", sb5);
    }

    public ArtworkSize(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
