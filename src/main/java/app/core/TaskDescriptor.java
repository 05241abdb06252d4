package app.core;

/** Describes a task an owned runnable stands for; callers use only the type and its text. */
public interface TaskDescriptor {
}
