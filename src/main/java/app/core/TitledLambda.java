package app.core;

/** LyricsRenderer.c's restart block (a centred title and subtitle): composes it again with the same arguments. */
public final class TitledLambda implements re2 {
    private final String title;
    private final String subtitle;
    private final Modifier2 modifier;
    private final int changed;

    public TitledLambda(String title, String subtitle, Modifier2 modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        LyricsRenderer.c(title, subtitle, modifier, (Composer) composer, Ulong.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
