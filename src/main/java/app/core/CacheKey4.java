/*
 * Identifies a cached entry by a string key, a height and a width, where a negative width on
 * either side makes equals ignore width.
 */
package app.core;

import android.text.TextUtils;

import java.util.Objects;

public final class CacheKey4 {
    public final String key;
    public final int width;
    public final int height;

    public CacheKey4(String key, int width, int height) {
        this.key = key;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey4)) {
            return false;
        }
        CacheKey4 cacheKey = (CacheKey4) obj;
        int otherHeight = cacheKey.height;
        String otherKey = cacheKey.key;
        int otherWidth = cacheKey.width;
        int height = this.height;
        String key = this.key;
        int width = this.width;
        // The width only takes part in the comparison when both sides have one.
        if (width >= 0 && otherWidth >= 0) {
            return TextUtils.equals(key, otherKey) && width == otherWidth && height == otherHeight;
        }
        return TextUtils.equals(key, otherKey) && height == otherHeight;
    }

    @Override
    public final int hashCode() {
        // Width is left out so keys that are equal through a negative width still hash alike:
        // ("a", -1, 80) equals ("a", 48, 80), and both hash from "a" and 80.
        return Objects.hash(new Object[]{this.key, Integer.valueOf(this.height)});
    }
}
