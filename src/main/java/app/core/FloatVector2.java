/*
 * Two-component animation vector whose components are reached by index 0 (v1) and 1 (v2) through
 * get and set; newZero and reset give the all-zero state, and equals and hashCode cover both
 * components.
 */
package app.core;

public final class FloatVector2 extends AnimationVectorBase {
    public float v1;
    public float v2;

    public FloatVector2(float f, float f2) {
        this.v1 = f;
        this.v2 = f2;
    }

    @Override
    public float get(int i) {
        if (i != 0) {
            // Any index other than 0 or 1, negatives included, reads as 0.0f instead of throwing.
            return i != 1 ? 0.0f : this.v2;
        }

        return this.v1;
    }

    /**
     * Component count, matching the indices get and set accept.
     */
    @Override
    public int size() {
        return 2;
    }

    @Override
    public AnimationVectorBase newZero() {
        return new FloatVector2(0.0f, 0.0f);
    }

    @Override
    public void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
    }

    @Override
    public void set(int i, float f) {
        // Indices outside 0 and 1 fall through the switch and change nothing.
        switch (i) {
            case 0:
                this.v1 = f;
                break;
            case 1:
                this.v2 = f;
                break;
        }
    }

    public boolean equals(Object obj) {
        if (obj instanceof FloatVector2) {
            FloatVector2 other = (FloatVector2) obj;
            // Components are compared with ==, so each must match exactly, not within a tolerance.
            if (other.v1 == this.v1 && other.v2 == this.v2) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        return (Float.hashCode(this.v1) * 31) + Float.hashCode(this.v2);
    }

    public String toString() {
        return "AnimationVector2D: v1 = " + this.v1 + ", v2 = " + this.v2;
    }
}
