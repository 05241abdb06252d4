package app.core;

// Stand-in for the base of the output renderers SilentRenderer extends: three int settings, and apply, which writes a frame's output.
public abstract class Renderer {
    public final int first;
    public final int second;
    public final int third;

    public Renderer(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public abstract void apply(RenderFrame info, RenderStream uri, RenderOutput str, RenderMeta positionMs, RenderState offset);
}
