package app.core;

// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape(percent): corners rounded by a share of the
// smaller side (50 makes a circle or pill). Kept for the chain; nothing is drawn.
public final class RoundShape {
    public static final RoundShape CIRCLE = new RoundShape(50);

    public final int percent;

    public RoundShape(int percent) {
        this.percent = percent;
    }
}
