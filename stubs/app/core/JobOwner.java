package app.core;

// Stand-in for the owner whose job ComputeTask kind 0 releases: the job is null until one is started.
public class JobOwner {
    public TaskJob job;
}
