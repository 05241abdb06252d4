package app.core;

// Stand-in for Compose's GraphicsLayerScope under its raw name, with the setters its callers use under
// their raw names: n0 alpha, w translationY, C0 scaleX, M scaleY, J0 transformOrigin (packed, see j37).
public interface uj2 {
    void n0(float alpha);

    void w(float translationY);

    void C0(float scaleX);

    void M(float scaleY);

    void J0(long transformOrigin);
}
