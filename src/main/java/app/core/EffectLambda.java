/*
 * Picks one of four jobs in invoke by which field its constructor filled: a row action, a list
 * scroll, a state load, or else the play request. Each constructor sets only its own group of
 * fields and nulls the rest, so the branch order in invoke decides the outcome. invokeSuspend has
 * no work left, so any suspension is resumed by the callee's own continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * MainScreen's effect on a launch's play request (MainActivity.PlayAsked, a pair of the query and
 * whether it asks for a radio): its first match plays, then the request is taken (PlayAsked is cleared;
 * takePlayRequest). Built from ErrorMessages.rememberPlayableState, it loads the state of a key instead
 * (PlayableLoad.load). Built by a song list (SongListLambda kind 3) with its selected entry, it scrolls the list to
 * the entry's song (the first with the entry's key) when the entry is for this list, then takes the entry.
 */
public final class EffectLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final AppContainer appContainer;
    public final ChartController chartController;
    public final SwipeAnimationState playerSwipe;
    public final PagerState pagerState;
    public final ObservedState playAsked;
    public final boolean enabled;
    public final SettableValue state;
    public final IntStateHolder counter;
    public final de2 block;
    public final ServiceHub clock;
    public final String key;
    public final dg4 songs;
    public final SelectedEntry entry;
    public final nx0 listState;
    public final String listId;
    public final wi4 selection;
    public final ItemAction action;

    /**
     * Play-request form: only the five screen fields are set and enabled stays false, so invoke
     * skips every other branch and reaches the play request.
     */
    public EffectLambda(AppContainer appContainer, ChartController chartController, SwipeAnimationState playerSwipe, PagerState pagerState, ObservedState playAsked, Continuation completion) {
        super(2, completion);
        this.appContainer = appContainer;
        this.chartController = chartController;
        this.playerSwipe = playerSwipe;
        this.pagerState = pagerState;
        this.playAsked = playAsked;
        this.enabled = false;
        this.state = null;
        this.counter = null;
        this.block = null;
        this.clock = null;
        this.key = null;
        this.songs = null;
        this.entry = null;
        this.listState = null;
        this.listId = null;
        this.selection = null;
        this.action = null;
    }

    /**
     * Load form: block being non-null is what routes invoke to PlayableLoad.load; the remaining
     * fields are not read in this class and travel with this lambda into that call.
     */
    public EffectLambda(boolean enabled, SettableValue state, IntStateHolder counter, de2 block, ServiceHub clock, String key, Continuation completion) {
        super(2, completion);
        this.appContainer = null;
        this.chartController = null;
        this.playerSwipe = null;
        this.pagerState = null;
        this.playAsked = null;
        this.enabled = enabled;
        this.state = state;
        this.counter = counter;
        this.block = block;
        this.clock = clock;
        this.key = key;
        this.songs = null;
        this.entry = null;
        this.listState = null;
        this.listId = null;
        this.selection = null;
        this.action = null;
    }

    /**
     * Scroll form: entry selects the scroll branch, key is the track id searched for, and listId
     * is the list this effect belongs to.
     */
    public EffectLambda(dg4 songs, String key, SelectedEntry entry, nx0 listState, String listId, wi4 selection, Continuation completion) {
        super(2, completion);
        this.appContainer = null;
        this.chartController = null;
        this.playerSwipe = null;
        this.pagerState = null;
        this.playAsked = null;
        this.enabled = false;
        this.state = null;
        this.counter = null;
        this.block = null;
        this.clock = null;
        this.key = key;
        this.songs = songs;
        this.entry = entry;
        this.listState = listState;
        this.listId = listId;
        this.selection = selection;
        this.action = null;
    }

    /** SwitchTask kind 21's effect (kind 10): runs the row's action once the press has not yet been taken. */
    public EffectLambda(ItemAction action, Continuation completion, byte kind) {
        super(2, completion);
        this.appContainer = null;
        this.chartController = null;
        this.playerSwipe = null;
        this.pagerState = null;
        this.playAsked = null;
        this.enabled = false;
        this.state = null;
        this.counter = null;
        this.block = null;
        this.clock = null;
        this.key = null;
        this.songs = null;
        this.entry = null;
        this.listState = null;
        this.listId = null;
        this.selection = null;
        this.action = action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Checked first: the row-action form returns whatever the action returns and looks at no
        // other field.
        if (this.action != null) {
            return this.action.invoke();
        }
        if (this.entry != null) {
            // A null listId on the entry matches any list; otherwise the ids must be equal, e.g.
            // entry.listId "a" against listId "b" skips the scroll and leaves the selection set.
            if (this.entry.listId == null || this.entry.listId.equals(this.listId)) {
                java.util.List items = this.songs.b();
                // Linear search: items that are not Track are skipped, and the first Track whose
                // trackId equals key is scrolled to with offset 0.
                for (int i = 0; i < items.size(); i++) {
                    Object item = items.get(i);
                    if (item instanceof Track && this.key.equals(((Track) item).trackId)) {
                        this.listState.scrollToItem(i, 0);
                        break;
                    }
                }
                // Cleared even when no track matched, so a matching entry is taken once whether or
                // not a scroll happened.
                this.selection.setValue(null);
            }
            return Unit.INSTANCE;
        }
        // This lambda itself is handed to PlayableLoad.load, whose result, possibly a suspension
        // marker, is returned as is.
        if (this.block != null) {
            return PlayableLoad.load(this, (Continuation) continuation);
        }
        AccountTarget request = (AccountTarget) this.playAsked.getValue();
        // No pending request: nothing runs and the effect ends with Unit.
        if (request == null) {
            return Unit.INSTANCE;
        }
        // first is the query and second the radio flag; takePlayRequest's result, possibly a
        // suspension marker, is what invoke returns.
        return PlayRequestKt.takePlayRequest((String) request.first, (Boolean) request.second, this.chartController, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
