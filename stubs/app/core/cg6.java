package app.core;

// Stand-in for Compose's SolidColor brush under its raw name: a_3 is its colour (16, Color.Unspecified, draws none).
public final class cg6 {
    public final long a_3;

    public cg6(long color) {
        this.a_3 = color;
    }
}
