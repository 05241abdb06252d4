package app.core;

// Stand-in for Compose's CursorAnimationState: c is the text cursor's alpha (1 shown, 0 hidden between blinks);
// animate says whether the cursor blinks at all. Nothing runs the blink here, so the cursor stays shown.
public final class v41 {
    public final boolean animate;
    public final AnimatedFloat c = new AnimatedFloat(1.0F);

    public v41(boolean animate) {
        this.animate = animate;
    }
}
