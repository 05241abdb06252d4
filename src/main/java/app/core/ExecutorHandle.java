package app.core;

/** The handle a PooledExecutor (kind 1) keeps beside the executor service it passes work to. */
public class ExecutorHandle {
}
