package app.core;

// Stand-in for Compose's FillElement (Modifier.fillMaxSize / fillMaxWidth / fillMaxHeight): fills the given
// fraction of the parent's width, height or both. Kept in the chain; nothing is laid out.
public final class FillModifier implements Modifier2 {
    public final String direction;
    public final float fraction;

    public FillModifier(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "fill(" + direction + ", " + fraction + ")";
    }
}
