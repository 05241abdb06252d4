package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's TextContextMenuItem: a labelled entry with an optional icon (a drawable resource id, 0 for
// none) whose onClick runs on the menu's session.
public final class DirectAction implements MenuEntry {
    public final String label;
    public final int iconId;
    public final Function1 onClick;

    public DirectAction(String label, int iconId, Function1 onClick) {
        this.label = label;
        this.iconId = iconId;
        this.onClick = onClick;
    }
}
