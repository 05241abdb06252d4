package app.core;

/** The settings a RunnerConfig carries beside its executor (known only as that field). */
public class RunnerSettings {
}
