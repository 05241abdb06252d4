// Stand-in for com.google.android.gms.cast.framework.media.NotificationOptions (Play services): which actions
// the Cast media notification shows and how often it skips.
package com.google.android.gms.cast.framework.media;

import java.util.ArrayList;
import java.util.List;

public class NotificationOptions {
    private final List<String> actions;
    private final int[] compatActionIndices;
    private final long skipStepMs;

    public NotificationOptions(List<String> actions, int[] compatActionIndices, long skipStepMs) {
        this.actions = new ArrayList<>(actions);
        this.compatActionIndices = compatActionIndices.clone();
        this.skipStepMs = skipStepMs;
    }

    public List<String> getActions() {
        return actions;
    }

    public int[] getCompatActionIndices() {
        return compatActionIndices.clone();
    }

    public long getSkipStepMs() {
        return skipStepMs;
    }
}
