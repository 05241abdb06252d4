package app.core;

// Stand-in for grpc's channel logger base class, under the name TimedLogger extends: levels are the log level's ordinal plus one.
public abstract class LevelLogger {
    public abstract void log(int level, String message);

    public abstract void logFormatted(int level, String message, Object... args);
}
