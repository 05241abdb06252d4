package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * One row of Up next's "AI Smart Picks" (DeferredAction kind 1): the pick's song row; a press adds it at the end
 * of the queue, as "Add all" adds them all, and takes it out of the picks.
 */
public final class SuggestionListContent implements ComposeFunction {
    public final List picks;
    public final PlayerController controller;
    public final SettableValue suggestions;

    public SuggestionListContent(List picks, PlayerController controller, SettableValue suggestions) {
        this.picks = picks;
        this.controller = controller;
        this.suggestions = suggestions;
    }

    @Override
    public Object renderItem(Object itemScope, Object index, Object composer, Object changed) {
        Track pick = (Track) picks.get((Integer) index);
        Callback onAdd = () -> {
            controller.submit(Collections.singletonList(pick));
            List left = new ArrayList((List) suggestions.getValue());
            left.remove(pick);
            suggestions.setValue(left);
            return Unit.INSTANCE;
        };
        Clickables.TrackRow(pick, onAdd, null, false, null, null, null, null, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
