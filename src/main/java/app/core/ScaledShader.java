package app.core;

import app.core.d93;
import app.core.en4;
import app.core.hw3;
import app.core.qe1;
import app.core.qk5;
import app.core.tw4;
import app.core.x76;

public final class ScaledShader implements x76 {
    public final qk5 gradient;
    public final float size;

    /**
     * Takes size first and the gradient second.
     */
    public ScaledShader(float f, qk5 point2) {
        this.gradient = point2;
        this.size = f;
    }

    @Override
    public en4 a(long j, qe1 pixelConverter, d93 drawState) {
        qk5 point2 = this.gradient;
        float f = this.size;
        // Packs the same value into both 32-bit halves.
        long bits = ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
        return new tw4(hw3.i(point2, bits));
    }

    public boolean equals(Object obj) {
        if (obj instanceof ScaledShader) {
            ScaledShader scaledShader = (ScaledShader) obj;
            // Sizes compare with ==, so a NaN size never matches.
            if (scaledShader.gradient.equals(this.gradient) && scaledShader.size == this.size) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        return (this.gradient.hashCode() * 31) + Float.hashCode(this.size);
    }
}
