package app.core;

/**
 * One button of the controls ring: its icon, label, whether it is on (active) or unavailable (disabled),
 * its action, and whether it is the ring's main button (emphasized). Bits of defaults mark the arguments
 * left to their defaults (4 active, 8 disabled: false; 16 emphasized: false).
 */
public final class ControlsSpec {
    public final IconType icon;
    public final String label;
    public final boolean active;
    public final boolean disabled;
    public final Callback onClick;
    public final boolean emphasized;

    public ControlsSpec(IconType icon, String label, boolean active, boolean disabled, Callback onClick, int defaults) {
        this.icon = icon;
        this.label = label;
        this.active = (defaults & 4) == 0 && active;
        this.disabled = (defaults & 8) == 0 && disabled;
        this.onClick = onClick;
        this.emphasized = (defaults & 16) == 0;
    }
}
