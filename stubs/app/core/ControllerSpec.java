package app.core;

import java.util.List;

// Stand-in for Compose's TextContextMenuData: the menu's entries (MenuEntry), in order.
public final class ControllerSpec {
    public final List actions;

    public ControllerSpec(List actions) {
        this.actions = actions;
    }
}
