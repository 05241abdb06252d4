package app.core;

/** Four floats: the logo dome's body shape at one end of its change (LogoRenderer feeds x, z, y as shapeP, w as edgeP). */
public final class Vec4 {
    public final float x;
    public final float y;
    public final float z;
    public final float w;

    public Vec4(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
