package app.core;

// Stand-in for Compose's GraphicsLayerScope under its raw name, with the setters its callers use under
// their raw names: n0 alpha, w translationY, C0 scaleX, M scaleY, J0 transformOrigin (packed, see j37), u rotationZ.
// The rest are the members InverseTransformScope (its one implementation) overrides: the other float, colour (long),
// clip, shape (x76), render effect (dn5) and strategy (int) setters, B0 its reset, a() its size, b() and q0() its
// density and font scale.
public interface uj2 {
    void u(float rotationZ);

    void B(int value);

    void B0();

    void G0(boolean clip);

    void K0(float value);

    void L0(long color);

    void R(int value);

    void X0(dn5 renderEffect);

    long a();

    void a1(float value);

    float b();

    void d1(float value);

    void f(float value);

    void h(x76 shape);

    void l(float value);

    float q0();

    void x0(long color);

    void n0(float alpha);

    void w(float translationY);

    void C0(float scaleX);

    void M(float scaleY);

    void J0(long transformOrigin);
}
