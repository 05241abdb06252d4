package app.core;

// Stand-in for Compose's TextForegroundStyle under an obfuscated name: a() the colour (packed), g() the brush
// (null for a plain colour), h() the alpha.
public interface jv6 {
    long a();

    BrushType g();

    float h();
}
