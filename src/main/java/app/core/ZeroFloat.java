/*
 * Stateless value type: any two instances are equal, because equals compares the constant 0.0f
 * with itself, while null or any other class gives false. hashCode is the constant 16337, since
 * Float.floatToIntBits(0.0f) is 0.
 */
package app.core;

public final class ZeroFloat {
    @Override // java.lang.Object
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ZeroFloat.class == object.getClass()) {
            ZeroFloat zeroFloat = (ZeroFloat) object;
            if (Float.compare(0.0f, 0.0f) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
