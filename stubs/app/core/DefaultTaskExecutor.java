package app.core;

// Stand-in for androidx.arch.core's default task executor, which AppRegistry holds as its delegate.
public final class DefaultTaskExecutor extends ExecutorBase {
}
