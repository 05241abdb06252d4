package app.core;

// Stand-in for Compose's DpCornerSize under the name HomeScreenKt builds its round corners with: an AbsoluteCornerSize.
public final class CornerDp extends AbsoluteCornerSize {
    public CornerDp(float size) {
        super(size);
    }
}
