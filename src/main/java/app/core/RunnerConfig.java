/*
 * Immutable pair of runner settings and an Executor, both set once at construction.
 */
package app.core;

import java.util.concurrent.Executor;

public final class RunnerConfig {
    public final RunnerSettings settings;
    public final Executor executor;

    public RunnerConfig(RunnerSettings settings, Executor executor) {
        this.settings = settings;
        this.executor = executor;
    }
}
