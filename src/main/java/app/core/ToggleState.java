package app.core;

public final class ToggleState {
    public final ParcelableState initialState;
    public ParcelableState state;
    /** The toggle's progress toward on (AnimationJob kind 0 runs it), and whether it moves with the emphasized spring. */
    public final Animatable2 progress = new Animatable2(0.0f);
    public boolean emphasized;

    /**
     * Variant 1 creates both states. Any other variant leaves state null until it is set.
     */
    public ToggleState(byte variant) {
        switch (variant) {
            case 1:
                this.initialState = StateFactory.create(null);
                this.state = StateFactory.create(Boolean.FALSE);
                return;
            default:
                this.initialState = StateFactory.create(Boolean.FALSE);
                return;
        }
    }

    /**
     * Fills in state, which the variant-0 constructor leaves null.
     */
    public ToggleState(Object value) {
        this((byte) 0);
        this.state = StateFactory.create(value);
        StateFactory.create(value);
    }

    public final void setState(boolean z) {
        this.state.setValue(z);
    }

    /** setState under the name the card's dismiss reads (DispatchThunk kind 13). */
    public final void update(boolean z) {
        setState(z);
    }
}
