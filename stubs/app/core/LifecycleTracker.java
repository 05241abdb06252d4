package app.core;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle's LifecycleRegistry: the current stage, and the observers told when it moves.
public final class LifecycleTracker extends LifecycleBase {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
    private final ArrayList<LifecycleBinding> observers = new ArrayList<>();

    @Override
    public void addObserver(LifecycleBinding observer) {
        observers.add(observer);
        observer.onStateChanged(currentState);
    }

    @Override
    public void removeObserver(LifecycleBinding observer) {
        observers.remove(observer);
    }

    public void moveTo(LifecycleStage stage) {
        currentState = stage;
        for (LifecycleBinding observer : new ArrayList<>(observers)) {
            observer.onStateChanged(stage);
        }
    }
}
