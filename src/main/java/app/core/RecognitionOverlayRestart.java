/*
 * Keeps a composable's arguments and its changed flags from the call that built it, so that invoke
 * can call the same composable again with them and the composer it is handed. The kind picks which
 * of the three AppUtils2 functions runs. Fields first to fourth are cast to that function's
 * parameter types, so what was stored must match the kind.
 */
package app.core;

import kotlin.Unit;

/**
 * The restart blocks of the recognition overlay's parts (AppUtils2): each runs its composable again with
 * the arguments it was called with. Kind 0 is the history button's icon, kind 1 the identified-history panel, kind 2
 * the listening visualizer.
 */
public final class RecognitionOverlayRestart implements re2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final long color;
    public final int changed;
    public final byte kind;

    public RecognitionOverlayRestart(long color, Object modifier, int changed) {
        this(modifier, null, null, null, color, changed, (byte) 0);
    }

    public RecognitionOverlayRestart(Object history, Object onItemClick, Object onClear, Object onListenAgain, int changed) {
        this(history, onItemClick, onClear, onListenAgain, 0L, changed, (byte) 1);
    }

    /**
     * The kind comes from the caller; invoke sends any kind other than 0 and 1 to
     * ListeningVisualizer, with state as its progress.
     */
    public RecognitionOverlayRestart(Object state, int changed, byte kind) {
        this(state, null, null, null, 0L, changed, kind);
    }

    private RecognitionOverlayRestart(Object first, Object second, Object third, Object fourth, long color, int changed,
            byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The stored flags get their lowest bit set before li0.c0 is applied; the changedFlags
        // argument of invoke is never read.
        int flags = li0.c0(changed | 1);
        switch (kind) {
            case 0:
                AppUtils2.showDurationLabel(color, (Modifier2) first, (at0) composer, flags);
                break;
            case 1:
                AppUtils2.IdentifiedHistoryPanel((java.util.List) first, (de2) second, (NoArgFunction) third, (NoArgFunction) fourth,
                        (at0) composer, flags);
                break;
            default:
                AppUtils2.ListeningVisualizer((RecognitionProgress) first, (at0) composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
