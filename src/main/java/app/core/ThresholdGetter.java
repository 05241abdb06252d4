/*
 * Reads the float from state.source on each call: id 0 returns whether it exceeds 0.002, and any
 * other id returns the value itself.
 */
package app.core;

public final class ThresholdGetter implements ClickAction {
    public final byte id;
    public final PlayerState3 state;

    public ThresholdGetter(PlayerState3 state, byte id) {
        this.id = id;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return Boolean.valueOf(this.state.source.getValue().floatValue() > 0.002f);
            default:
                return Float.valueOf(this.state.source.getValue().floatValue());
        }
    }
}
