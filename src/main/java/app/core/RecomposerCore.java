package app.core;

import kotlinx.coroutines.Job;

/**
 * The recomposer's shutdown state: the lock its changes run under, its effect job and runner, the state flow
 * (RecomposerState) and what ended it (the failure with no job, the close cause once the job completes).
 */
public class RecomposerCore {
    public final Object lock = new Object();
    public Deferred2 job;
    public Job runner;
    public final MutableStateFlowImpl stateFlow = new MutableStateFlowImpl(RecomposerState.Inactive);
    public Throwable failure;
    public Throwable closeCause;
}
