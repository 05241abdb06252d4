package app.core;

import java.util.Collections;

// Stand-in for BasicText's background prefetch under its raw name: measuring the text once (its paragraph
// intrinsics) on the prefetch executor, so the layout finds its fonts loaded.
public final class s40 implements Runnable {
    private final TextStyle3 style;
    private final String text;
    private final PixelConverter density;
    private final NetworkClient fontFamilyResolver;
    private final boolean softWrap;

    public s40(byte kind, TextStyle3 style, Object graphicsContext, String text, PixelConverter density, NetworkClient fontFamilyResolver,
            boolean softWrap) {
        this.style = style;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.softWrap = softWrap;
    }

    @Override
    public void run() {
        new ParagraphIntrinsics(new TextAnnotation(text), density, fontFamilyResolver, style, Collections.emptyList(), softWrap);
    }
}
