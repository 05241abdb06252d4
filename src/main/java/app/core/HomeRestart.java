package app.core;

/** HomeScreenKt.HomeScreen's restart block (kind 10): composes the Discover page again. */
public final class HomeRestart implements re2 {
    public final int changed;
    public final byte kind;

    public HomeRestart(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        HomeScreenKt.HomeScreen(VoiceFilter.updateChangedFlags(changed | 1), (ComposeContext) composer);
        return k87.a;
    }
}
