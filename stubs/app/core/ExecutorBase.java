package app.core;

// Stand-in for androidx.arch.core's task executor base class, under the name AppRegistry extends: the app-wide executor's type.
public abstract class ExecutorBase {
}
