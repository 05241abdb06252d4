package app.core;

/** A session command that a predefined custom command stands for, as SessionConsumer's task reads it (CommandSpec). */
public interface TimerHandle {
}
