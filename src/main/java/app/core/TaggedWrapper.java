package app.core;

import java.util.List;

/**
 * Kind 10: the navigation bar's tap gesture, a modifier element holding the tap action and the
 * bar's open and closed bounds; a tap anywhere on the bar runs the action.
 */
public final class TaggedWrapper implements Modifier2 {
    public final ClickAction action;
    public final DpOffset openBounds;
    public final DpOffset closedBounds;
    public final byte kind;

    public TaggedWrapper(ClickAction action, DpOffset openBounds, DpOffset closedBounds, byte kind) {
        this.action = action;
        this.openBounds = openBounds;
        this.closedBounds = closedBounds;
        this.kind = kind;
    }

    @Override
    public void collect(List<Modifier2> out) {
        if (this.kind != 10) {
            throw new IllegalStateException("no gesture element of kind " + this.kind);
        }
        out.add(new Modifier2.Layout("tapBounds", this.openBounds, this.closedBounds));
        out.add(new Modifier2.Clickable(this.action, true, null));
    }
}
