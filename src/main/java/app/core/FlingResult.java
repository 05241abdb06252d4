/*
 * Immutable pair of float coefficients with value equality, a combined hash and a readable string
 * form.
 */
package app.core;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult other = (FlingResult) obj;
        // Float.compare is used instead of ==, so two NaN values count as equal while 0.0f and
        // -0.0f do not, which keeps equals consistent with hashCode.
        if (Float.compare(this.distanceCoefficient, other.distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(this.velocityCoefficient, other.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the distance hash plus the velocity hash; with both coefficients 0.0f
        // each hash is 0, so the result is 0.
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    @Override
    public final String toString() {
        return "FlingResult(distanceCoefficient=" + this.distanceCoefficient + ", velocityCoefficient=" + this.velocityCoefficient + ")";
    }
}
