package app.core;

// Stand-in for Compose's Modifier.aspectRatio(ratio) under the name the playlist page calls (AspectRatios), and,
// under the same name, the text field's minimum-size node that StateBinding makes: it keeps the resolved style and
// the font family resolver (s1 under its raw name) and the min size state N (a StateSlot), which
// Compose makes when the node is first measured; the UI runtime stand-in measures nothing.
public final class Modifier4 extends fc4 {
    public TextStyle3 style;
    public OnEndCallback fontFamilyResolver;
    public StateSlot N;

    public Modifier4(TextStyle3 style) {
        this.style = style;
    }

    public void s1(TextStyle3 style, OnEndCallback fontFamilyResolver) {
        this.style = style;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    public static Modifier2 withRatio(Modifier2 base, float ratio) {
        return AspectRatios.aspectRatio(base, ratio);
    }
}
