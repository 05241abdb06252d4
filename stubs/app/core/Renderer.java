package app.core;

// Stand-in for the base of the output renderers SilentRenderer extends: three int settings, and apply, which writes a frame's output;
// also Compose's Box(modifier) with no content under the name the edge scrim (MiscHelpers) draws its layers by (render).
public abstract class Renderer {
    public final int first;
    public final int second;
    public final int third;

    public Renderer(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /** Compose's Box(modifier) with no content, under the name the edge scrim draws its layers by. */
    public static void render(Modifier2 modifier, Object composer, int changed) {
        Boxes.box(modifier, composer, changed);
    }

    public abstract void apply(RenderFrame info, RenderStream uri, RenderOutput str, RenderMeta positionMs, RenderState offset);
}
