package app.core;

// Stand-in for kotlinx's main dispatcher under the name ComputeTask kind 20 reads it by.
public final class TaskDispatcher {
    public final kotlinx.coroutines.MainCoroutineDispatcher main;

    public TaskDispatcher(kotlinx.coroutines.MainCoroutineDispatcher main) {
        this.main = main;
    }
}
