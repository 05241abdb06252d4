// Stand-in for androidx.media3.common.Timeline (Media3): the queue's windows in play order and shuffle order.
package androidx.media3.common;

public final class Timeline {
    public static final Timeline EMPTY = new Timeline(new int[0]);

    /** shuffleOrder[i] is the queue index played i-th when shuffle is on. */
    private final int[] shuffleOrder;

    /**
     * Media3's Timeline is abstract and describes windows and periods; this stub is built from
     * just a shuffle order. The array is kept as given, and a window index missing from it is
     * treated as standing at its own position.
     */
    public Timeline(int[] shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
    }

    public boolean isEmpty() {
        return shuffleOrder.length == 0;
    }

    public int getWindowCount() {
        return shuffleOrder.length;
    }

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) return C.INDEX_UNSET;
        return shuffleModeEnabled ? shuffleOrder[0] : 0;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (isEmpty()) return C.INDEX_UNSET;
        return shuffleModeEnabled ? shuffleOrder[shuffleOrder.length - 1] : shuffleOrder.length - 1;
    }

    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isEmpty()) return C.INDEX_UNSET;
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        int position = shuffleModeEnabled ? positionOf(windowIndex) : windowIndex;
        int next = position + 1;
        if (next >= shuffleOrder.length) {
            if (repeatMode != Player.REPEAT_MODE_ALL) return C.INDEX_UNSET;
            next = 0;
        }
        return shuffleModeEnabled ? shuffleOrder[next] : next;
    }

    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        if (isEmpty()) return C.INDEX_UNSET;
        if (repeatMode == Player.REPEAT_MODE_ONE) return windowIndex;
        int position = shuffleModeEnabled ? positionOf(windowIndex) : windowIndex;
        int previous = position - 1;
        if (previous < 0) {
            if (repeatMode != Player.REPEAT_MODE_ALL) return C.INDEX_UNSET;
            previous = shuffleOrder.length - 1;
        }
        return shuffleModeEnabled ? shuffleOrder[previous] : previous;
    }

    private int positionOf(int windowIndex) {
        for (int i = 0; i < shuffleOrder.length; i++) {
            if (shuffleOrder[i] == windowIndex) return i;
        }
        return windowIndex;
    }
}
