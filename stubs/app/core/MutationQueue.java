package app.core;

import java.util.List;

// Stand-in for a library's per-user queue of write batches (DeferredTask kind 13).
public interface MutationQueue {
    List allBatches();
}
