package app.core;

import java.util.Set;

// Stand-in for a library's batch of queued writes: the document keys it touches (DeferredTask kind 13).
public interface MutationBatch {
    Set keys();
}
