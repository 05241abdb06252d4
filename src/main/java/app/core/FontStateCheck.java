/*
 * Click action whose two kinds behave the same way: each reads the owner's font resolution state,
 * discards the value and returns the unit value. If the owner has no state yet, it throws the
 * exception that Failures.illegalState builds. The state must therefore be set before the action
 * runs.
 */
package app.core;

public final class FontStateCheck implements ClickAction {
    public final byte kind;
    public final FontHolder owner;

    public FontStateCheck(FontHolder instance, byte k) {
        this.kind = k;
        this.owner = instance;
    }

    @Override
    public final Object invoke() {
        int distinct = kind;
        Object unit = UnitValue.instance;
        FontHolder holder = this.owner;
        switch(distinct) {
            case 0 -> {
                FontResolutionState state = holder.fontState;

                if (state != null) {
                    state.getValue();
                    return unit;
                } else {
                    throw Failures.illegalState("Font resolution state is not set.");
                }
            }
            default -> {
                FontResolutionState state = holder.fontState;
                if (state != null) {
                    state.getValue();
                    return unit;
                } else {
                    throw Failures.illegalState("Font resolution state is not set.");
                }
            }
        }
    }
}
