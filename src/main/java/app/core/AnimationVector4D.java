/*
 * Mutable four-component float vector addressed by index 0 to 3, with value equality; newZero
 * builds a fresh zeroed vector of the same size and reset zeroes this one in place.
 */
package app.core;

public final class AnimationVector4D extends AnimationVectorBase {
    public float v1;
    public float v2;
    public float v3;
    public float v4;

    public AnimationVector4D(float v1, float v2, float v3, float v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    /**
     * Maps index 0..3 to v1..v4; any other index, negative or above 3, reads as 0 instead of
     * throwing, so a loop from 0 to size() reads all four components.
     */
    @Override
    public final float get(int i) {
        if (i == 0) {
            return this.v1;
        }
        if (i == 1) {
            return this.v2;
        }
        if (i == 2) {
            return this.v3;
        }
        if (i != 3) {
            return 0.0f;
        }
        return this.v4;
    }

    @Override
    public final int size() {
        return 4;
    }

    @Override
    public final AnimationVectorBase newZero() {
        return new AnimationVector4D(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
        this.v4 = 0.0f;
    }

    /**
     * Writes the component at index 0..3; any other index is ignored without error, which mirrors
     * get returning 0 for such indexes.
     */
    @Override
    public final void set(int i, float value) {
        if (i == 0) {
            this.v1 = value;
            return;
        }
        if (i == 1) {
            this.v2 = value;
        } else if (i == 2) {
            this.v3 = value;
        } else {
            if (i != 3) {
                return;
            }
            this.v4 = value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnimationVector4D)) {
            return false;
        }
        AnimationVector4D animationVector4D = (AnimationVector4D) obj;
        return animationVector4D.v1 == this.v1 && animationVector4D.v2 == this.v2 && animationVector4D.v3 == this.v3 && animationVector4D.v4 == this.v4;
    }

    /**
     * Starts from v1's hash times 31, folds in v2 and v3 through Floats.mixHash with factor 31,
     * and adds v4's hash last, so the components feed in a fixed order.
     */
    @Override
    public final int hashCode() {
        return Float.hashCode(this.v4) + Floats.mixHash(this.v3, Floats.mixHash(this.v2, Float.hashCode(this.v1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "AnimationVector4D: v1 = " + this.v1 + "" + this.v2 + "" + this.v3 + "" + this.v4;
    }
}
