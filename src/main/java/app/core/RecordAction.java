package app.core;

import java.util.List;

/**
 * The artist page's Shuffle and Play buttons (ScreenLambda's variant 0): the argument order picks the action.
 * Built with the controller first it queues the page's songs shuffled; with the record first, in order.
 */
public final class RecordAction implements ClickAction {
    public final ChartController controller;
    public final MediaRecord record;
    public final boolean shuffle;

    public RecordAction(ChartController controller, MediaRecord record) {
        this.controller = controller;
        this.record = record;
        this.shuffle = true;
    }

    public RecordAction(MediaRecord record, ChartController controller) {
        this.controller = controller;
        this.record = record;
        this.shuffle = false;
    }

    @Override
    public Object invoke() {
        List tracks = this.record.tracks;
        if (this.shuffle) {
            this.controller.enqueueShuffled(tracks);
        } else {
            this.controller.enqueueAt(0, tracks);
        }
        return kotlin.Unit.INSTANCE;
    }
}
