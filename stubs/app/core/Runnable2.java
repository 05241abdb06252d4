package app.core;

// Stand-in for Compose's DisposableEffectResult as the cleanup kinds give it: run() is the step dispose() takes.
public interface Runnable2 extends Effects.Disposer {
    void run();

    @Override
    default void dispose() {
        run();
    }
}
