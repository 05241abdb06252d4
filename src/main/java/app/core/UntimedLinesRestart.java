package app.core;

import java.util.List;

/** LyricsRenderer.d's restart block (the untimed lines): composes them again with the same arguments. */
public final class UntimedLinesRestart implements re2 {
    private final List lines;
    private final Modifier2 modifier;
    private final int changed;

    public UntimedLinesRestart(List lines, Modifier2 modifier, int changed) {
        this.lines = lines;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        LyricsRenderer.d(lines, modifier, (Composer) composer, Ulong.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
