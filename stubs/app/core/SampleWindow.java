package app.core;

import java.util.ArrayList;

// Stand-in for the bandwidth meter's window of weighted samples, which DeferredTask kind 6 resets.
public final class SampleWindow {
    public final ArrayList samples = new ArrayList();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
