package app.core;

// Stand-in for the glass surface's roles under their raw name: Pane is GlassRole.Pane.
public final class qh2 {
    public static final GlassRole Pane = GlassRole.Pane;

    private qh2() {
    }
    public static final GlassRole Key = GlassRole.Key;
}
