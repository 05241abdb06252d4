package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's text-field semantics node as ActionInvoker2's actions read it (nothing makes one): the
// field's selection manager (player), its state (selection), its IME action (timeline.index) and its focus
// requester (flow).
public final class PlaybackHost {
    public final Tracker player;
    public final SelectionState selection;
    public final ImeAction timeline;
    public final ActionFlow flow;

    public PlaybackHost(Tracker player, SelectionState selection, ImeAction timeline, ActionFlow flow) {
        this.player = player;
        this.selection = selection;
        this.timeline = timeline;
        this.flow = flow;
    }

    /** The IME action the field's options name (its keyboard's action key). */
    public static final class ImeAction {
        public final int index;

        public ImeAction(int index) {
            this.index = index;
        }
    }

    /** The field state's keyboard action runner: its scope's queue of the IME actions asked for, in order. */
    public static final class ActionRunner {
        public final ActionScope controller = new ActionScope();
    }

    public static final class ActionScope {
        public final ActionQueue queue = new ActionQueue();
    }

    public static final class ActionQueue {
        public final List<Integer> actions = new ArrayList<>();

        public void enqueue(int action) {
            actions.add(action);
        }
    }
}
