package app.core;

import java.util.List;

/** What EqualizerKt.findBandGain reads: a model whose items each have a type and a value. */
public final class ScrollState {
    private final Model model;

    /** As a lyrics line's scroll window (DispatchLambda2 kind 16): its first and last visible index (IntStateHolder). */
    public final StatePair bounds = new StatePair(new IntStateHolder(0), new IntStateHolder(0));

    public ScrollState(List items) {
        this.model = new Model(items);
    }

    public Model getModel() {
        return model;
    }

    public static final class Model {
        public final List items;

        public Model(List items) {
            this.items = items;
        }
    }
}
