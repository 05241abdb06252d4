/*
 * An immutable path segment holding two points, (x1, y1) and (x2, y2), passed to BaseSegment with
 * the value 2. It compares by value.
 */
package app.core;

public final class ReflectiveCurve extends BaseSegment {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public ReflectiveCurve(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurve)) {
            return false;
        }
        ReflectiveCurve reflectiveCurve = (ReflectiveCurve) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0. This agrees with
        // the Float.hashCode values used in hashCode.
        return Float.compare(this.x1, reflectiveCurve.x1) == 0 && Float.compare(this.y1, reflectiveCurve.y1) == 0 && Float.compare(this.x2, reflectiveCurve.x2) == 0 && Float.compare(this.y2, reflectiveCurve.y2) == 0;
    }

    public final int hashCode() {
        // A 31-based chain through x1, y1 and x2, with Float.hashCode(y2) added at the end.
        return Float.hashCode(this.y2) + HashCodes.combineFloat(this.x2, HashCodes.combineFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        // The printed label is ReflectiveCurveTo, not the class name.
        return StringBuilders.start("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=").append(this.x2).append(", y2=").append(this.y2).append(")").toString();
    }
}
