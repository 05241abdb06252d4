package app.core;

/**
 * One button of PlayerComponents.ControlsRing (its icon, label, on, unavailable, action, main button); bits 4, 8
 * and 16 of {@code mask} select the default value of the matching flag.
 */
public final class ControlsSpec {

    public final IconType icon;
    public final String label;
    public final boolean active;
    public final boolean disabled;
    public final boolean emphasized;
    public final Callback onClick;

    public ControlsSpec(final IconType request,
                           final String tag,
                           final boolean cancellable,
                           final boolean ignoreErrors,
                           final Callback dispatcher,
                           final int mask) {
        final boolean defaultCancellable = false;
        final boolean defaultIgnoreErrors = false;

        this.icon = request;
        this.label = tag;
        this.active = (mask & 4) != 0 ? defaultCancellable : cancellable;
        this.disabled = (mask & 8) != 0 ? defaultIgnoreErrors : ignoreErrors;
        this.emphasized = (mask & 16) == 0;
        this.onClick = dispatcher;
    }
}
