/*
 * An immutable value object for an arc path segment: two ellipse radii, theta, two flags and an
 * arcStartDx/arcStartDy offset, with the fixed code 3 passed to the base segment. It has
 * field-by-field equals, hashCode and toString.
 */
package app.core;

public final class RelativeArcTo extends BaseSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeArcTo)) {
            return false;
        }
        RelativeArcTo relativeArcTo = (RelativeArcTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.horizontalEllipseRadius, relativeArcTo.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, relativeArcTo.verticalEllipseRadius) == 0 && Float.compare(this.theta, relativeArcTo.theta) == 0 && this.isMoreThanHalf == relativeArcTo.isMoreThanHalf && this.isPositiveArc == relativeArcTo.isPositiveArc && Float.compare(this.arcStartDx, relativeArcTo.arcStartDx) == 0 && Float.compare(this.arcStartDy, relativeArcTo.arcStartDy) == 0;
    }

    public final int hashCode() {
        // Folds the same seven fields that equals compares, in declaration order and with factor
        // 31, through the mixHash helpers, and finally adds arcStartDy's hash, so equal objects
        // hash equally.
        return Float.hashCode(this.arcStartDy) + CanvasState.mixHash(this.arcStartDx, Formatter.mixHash(Formatter.mixHash(CanvasState.mixHash(this.theta, CanvasState.mixHash(this.verticalEllipseRadius, Float.hashCode(this.horizontalEllipseRadius) * 31, 31), 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc), 31);
    }

    public final String toString() {
        // Produces text such as RelativeArcTo(horizontalEllipseRadius=1.0,
        // verticalEllipseRadius=2.0, theta=0.0, ..., arcStartDy=3.0).
        StringBuilder stringBuilderO = MessageFormat2.startBuilder("RelativeArcTo(horizontalEllipseRadius=", this.horizontalEllipseRadius, ", verticalEllipseRadius=", this.verticalEllipseRadius, ", theta=");
        stringBuilderO.append(this.theta);
        stringBuilderO.append(", isMoreThanHalf=");
        stringBuilderO.append(this.isMoreThanHalf);
        stringBuilderO.append(", isPositiveArc=");
        stringBuilderO.append(this.isPositiveArc);
        stringBuilderO.append(", arcStartDx=");
        stringBuilderO.append(this.arcStartDx);
        stringBuilderO.append(", arcStartDy=");
        stringBuilderO.append(this.arcStartDy);
        stringBuilderO.append(')');
        return stringBuilderO.toString();
    }
}
