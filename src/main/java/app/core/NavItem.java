package app.core;

/** A navigation menu item: the key of the target it opens, and whether it is active. */
public final class NavItem {
    public final TargetKey key;
    public final ParcelableState active = StateFactory.mutableStateOf(Boolean.FALSE);

    public NavItem(TargetKey key) {
        this.key = key;
    }

    public boolean isActive() {
        return (Boolean) active.getValue();
    }
}
