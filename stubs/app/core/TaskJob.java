package app.core;

// Stand-in for the job a ComputeTask kind 0 owner holds (a Compose/coroutines job under the name the file gives it):
// released once, when its owner lets it go.
public interface TaskJob {
    void cancel();
}
