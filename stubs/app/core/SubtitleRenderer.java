package app.core;

import android.os.Looper;

// Stand-in for media3's TextRenderer (RendererFactory calls it TextRenderer, a name another file gives a text span
// renderer): hands subtitles to its output on the looper (a plain stand-in: see RendererBase).
public final class SubtitleRenderer extends RendererBase {
    public final RendererListener output;
    public final Looper looper;

    public SubtitleRenderer(RendererListener output, Looper looper) {
        super(3);
        this.output = output;
        this.looper = looper;
    }
}
