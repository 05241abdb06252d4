/*
 * Mutable holder for four drawing objects used for a border: a bitmap, a draw scope, a canvas
 * drawing scope and a path. Callers assign the public fields directly, and each field starts null.
 * Equality, hashing and the string form all cover exactly these four fields. Because the fields
 * can be reassigned at any time, the hash changes whenever one of them does.
 */
package app.core;

public final class BorderCache {
    public BitmapHolder imageBitmap = null;
    public DrawScope2 canvas = null;
    public CanvasDrawingScope canvasDrawScope = null;
    public IconPath borderPath = null;

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the other object must be a BorderCache
        // whose four fields each match by Equality.areEqual. Any other type, including null, gives
        // false.
        if (this != other) {
            if (other instanceof BorderCache) {
                BorderCache that = (BorderCache) other;
                if (Equality.areEqual(imageBitmap, that.imageBitmap) && Equality.areEqual(canvas, that.canvas) && Equality.areEqual(canvasDrawScope, that.canvasDrawScope) && Equality.areEqual(borderPath, that.borderPath)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        BitmapHolder bitmapValue = imageBitmap;
        // A null field contributes 0, so a cache with all fields null hashes to 0.
        int result = bitmapValue != null ? bitmapValue.hashCode() : 0;
        DrawScope2 canvasValue = canvas;
        int canvasHash;
        if (canvasValue != null) {
            canvasHash = canvasValue.hashCode();
        } else {
            canvasHash = 0;
        }

        CanvasDrawingScope scopeValue = canvasDrawScope;
        int scopeHash;
        if (scopeValue != null) {
            scopeHash = scopeValue.hashCode();
        } else {
            scopeHash = 0;
        }

        IconPath pathValue = borderPath;
        int pathHash;
        if (pathValue != null) {
            pathHash = pathValue.hashCode();
        } else {
            pathHash = 0;
        }

        // The field hashes are folded in declaration order with multiplier 31. For example, hashes
        // 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        result = result * 31 + canvasHash;
        result = result * 31 + scopeHash;
        result = result * 31 + pathHash;
        return result;
    }

    @Override
    public final String toString() {
        BitmapHolder bitmapValue = imageBitmap;
        DrawScope2 canvasValue = canvas;
        CanvasDrawingScope scopeValue = canvasDrawScope;
        IconPath pathValue = borderPath;
        StringBuilder builder = new StringBuilder();
        builder.append("BorderCache(imageBitmap=");
        builder.append(bitmapValue);
        builder.append(", canvas=");
        builder.append(canvasValue);
        builder.append(", canvasDrawScope=");
        builder.append(scopeValue);
        builder.append(", borderPath=");
        builder.append(pathValue);
        builder.append(")");
        return builder.toString();
    }
}
