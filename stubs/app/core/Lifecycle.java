package app.core;

// Stand-in for a lifecycle library's owner type as the observers receive it: the thing whose lifecycle moved.
public interface Lifecycle extends LifecycleHost {
}
