package app.core;

// Stand-in for the holder of a suspended waiter (DispatchLambda kind 5 resumes it once and lets it go).
public class ResumeHolder {
    public Resumable continuation;
}
