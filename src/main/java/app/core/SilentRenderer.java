/*
 * A renderer whose apply ignores all its inputs and writes 0 to the output. DEFAULT is a shared
 * instance built with 0, 0 and 3.
 */
package app.core;

public final class SilentRenderer extends Renderer {
    public static final SilentRenderer DEFAULT = new SilentRenderer(0, 0, 3);

    public SilentRenderer(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void apply(RenderFrame info, RenderStream uri, RenderOutput str, RenderMeta positionMs, RenderState offset) {
        str.write(0);
    }
}
