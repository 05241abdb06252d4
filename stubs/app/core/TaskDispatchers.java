package app.core;

// Stand-in for kotlinx's Dispatchers.Main loader (ComputeTask kind 20): the main dispatcher.
public final class TaskDispatchers {
    public static final TaskDispatcher dispatcher = new TaskDispatcher(kotlinx.coroutines.Dispatchers.getMain());

    private TaskDispatchers() {
    }
}
