/*
 * Receiver for a transform block that records rotationZ and the alternate scales and ignores most
 * other setters. c reads the canvas origin and the density scales, runs the block, then applies
 * the inverse of the resulting rotation and scale. When rotated it writes a 2x2 inverse into a
 * reused matrix; otherwise it applies reciprocal scales on the draw scope. d restores the defaults
 * so the scope can be reused.
 */
package app.core;

import app.core.de2;
import app.core.dn5;
import app.core.g54;
import app.core.i37;
import app.core.qe1;
import app.core.uj2;
import app.core.vj2;
import app.core.x76;
import app.core.xx3;
import app.core.yw3;

public final class InverseTransformScope implements uj2 {
    /**
     * Allocated from yw3.a() on the first rotated call and reused until d clears it; only entries
     * 0, 1, 4 and 5 are written here.
     */
    public float[] inverseMatrix;
    public float rotationZ;
    public long transformOrigin = 9205357640488583168L;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float xScaleAlt = 1.0f;
    public float yScaleAlt = 1.0f;

    public InverseTransformScope() {
        int defaultStrategy = vj2.b;
        int defaultMode = i37.c;
        long defaultOrigin = i37.b;
    }

    @Override
    public final void B(int i) {
    }

    @Override
    public final void B0() {
    }

    @Override
    public final void C0(float f) {
        this.xScaleAlt = f;
    }

    @Override
    public final void G0(boolean z) {
    }

    @Override
    public final void J0(long j) {
    }

    @Override
    public final void K0(float f) {
    }

    @Override
    public final void L0(long j) {
    }

    @Override
    public final void M(float f) {
        this.yScaleAlt = f;
    }

    @Override
    public final void R(int i) {
    }

    @Override
    public final void X0(dn5 filter) {
    }

    @Override
    public final long a() {
        return this.transformOrigin;
    }

    @Override
    public final void a1(float f) {
    }

    @Override
    public final float b() {
        return this.scaleX;
    }

    public final void c(xx3 drawScope, qe1 density, de2 block) {
        // These calls throw NullPointerException for a null density or block before any field is
        // changed.
        density.getClass();
        block.getClass();
        g54 canvasHandle = (g54) drawScope.b;
        this.transformOrigin = canvasHandle.J();
        this.scaleX = density.b();
        this.scaleY = density.q0();
        // The block runs with this scope as its receiver, so the rotation and scales read below
        // are whatever it set, or the values left by earlier calls or by d.
        block.invoke(this);
        float rotation = this.rotationZ;
        float sx = this.xScaleAlt;
        float sy = this.yScaleAlt;
        if (rotation != 0.0f) {
            float[] matrix = this.inverseMatrix;
            if (matrix == null) {
                matrix = yw3.a();
                this.inverseMatrix = matrix;
            }
            if (matrix.length >= 16) {
                // Invert the 2x2 rotation/scale part of the layer transform.
                double radians = rotation * 0.017453292519943295d;
                float sin = (float) Math.sin(radians);
                float cos = (float) Math.cos(radians);
                float m00 = cos * sx;
                float m01 = sin * sy;
                float m10 = (-sin) * sx;
                float m11 = cos * sy;
                float det = m00 * m11 - m01 * m10;
                // A zero determinant, for example when sx = 0, leaves the matrix untouched and
                // applies nothing.
                if (det != 0.0f) {
                    float invDet = 1.0f / det;
                    matrix[0] = m11 * invDet;
                    matrix[1] = (-m01) * invDet;
                    matrix[4] = (-m10) * invDet;
                    matrix[5] = m00 * invDet;
                    canvasHandle.A().j(matrix);
                    return;
                }
                return;
            }
            return;
        }
        // Without rotation, a zero scale on either axis has no reciprocal, so nothing is applied.
        // For example, sx = 2 and sy = 4 pass 0.5 and 0.25 to w.
        if (sx == 0.0f || sy == 0.0f) {
            return;
        }
        drawScope.w(1.0f / sx, 1.0f / sy, 0L);
    }

    public final void d() {
        this.transformOrigin = 9205357640488583168L;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.xScaleAlt = 1.0f;
        this.yScaleAlt = 1.0f;
        int defaultStrategy = vj2.b;
        this.rotationZ = 0.0f;
        int defaultMode = i37.c;
        long defaultOrigin = i37.b;
        this.inverseMatrix = null;
    }

    @Override
    public final void d1(float f) {
    }

    @Override
    public final void f(float f) {
    }

    @Override
    public final void h(x76 shape) {
        shape.getClass();
    }

    @Override
    public final void l(float f) {
    }

    @Override
    public final void n0(float f) {
    }

    @Override
    public final float q0() {
        return this.scaleY;
    }

    @Override
    public final void u(float f) {
        this.rotationZ = f;
    }

    @Override
    public final void w(float f) {
    }

    @Override
    public final void x0(long j) {
    }
}
