/*
 * An Executor with no added members, giving task execution its own type.
 */
package app.core;

import java.util.concurrent.Executor;

public interface TaskExecutor extends Executor {}
