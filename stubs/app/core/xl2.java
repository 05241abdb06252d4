package app.core;

// Stand-in for Compose's Alignment.Companion under its raw name, over Alignments: a_3 TopStart, c TopEnd, d CenterStart, e Center, E BottomCenter, H CenterVertically, J Start, K CenterHorizontally.
public final class xl2 {
    public static final Alignments.Bias a_3 = Alignments.TOP_START;
    public static final Alignments.Bias d = Alignments.CENTER_START;
    public static final Alignments.Bias e = Alignments.CENTER;
    public static final Alignments.Bias c = Alignments.TOP_END;
    public static final Alignments.Bias E = Alignments.BOTTOM_CENTER;
    public static final Alignments.Bias H = Alignments.H;
    public static final Alignments.Bias J = Alignments.J;
    public static final Alignments.Bias K = Alignments.K;

    private xl2() {
    }
}
