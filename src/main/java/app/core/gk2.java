package app.core;

/** The settings a RunnerConfig carries beside its executor (the first commit names this type only as that field). */
public class gk2 {
}
