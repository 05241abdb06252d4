/*
 * Wraps one packed long colour as a SpanStyle. The constructor rejects the unspecified value.
 * Alpha is read from the colour, there is no brush, and equality and hashing both go by the long.
 */
package app.core;

public final class SolidColorStyle implements SpanStyle {
    public final long value;

    /**
     * The value is assigned before the check, and the unspecified value leads to
     * Preconditions.throwIllegalArgument.
     */
    public SolidColorStyle(long value) {
        this.value = value;
        // 16L is the unspecified colour value
        if ((value != 16L ? 1 : 0) == 0) {
            Preconditions.throwIllegalArgument("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final long colorValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal when it is the same instance, or another SolidColorStyle whose value
        // ULongValue.areEqual matches; any other type is unequal.
        if (this != o) {
            if (o instanceof SolidColorStyle) {
                long value = ((SolidColorStyle) o).value;
                int companion = ColorValue.COMPANION;
                if (ULongValue.areEqual(this.value, value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final BrushType brush() {
        // A solid colour has no brush, so this always returns null.
        return null;
    }

    @Override
    public final float alpha() {
        return ColorValue.alpha(value);
    }

    @Override
    public final int hashCode() {
        int companion = ColorValue.COMPANION;
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        return StringFormat.concat("ColorStyle(value=", ColorValue.describe(value), ")");
    }
}
