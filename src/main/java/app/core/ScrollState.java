package app.core;

import java.util.List;

/** What EqualizerKt.findBandGain reads: a model whose items each have a type and a value. */
public final class ScrollState {
    private final Model model;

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
