package app.core;

import java.util.ArrayList;

// Stand-in for androidx.lifecycle's LifecycleRegistry: the current stage, and the observers told when it moves.
public final class LifecycleTracker extends LifecycleBase {
    public LifecycleStage currentState = LifecycleStage.INITIALIZED;
    /** The current stage as a flow (LifecycleRegistry.currentStateFlow), moved with moveTo. */
    public final kotlinx.coroutines.flow.MutableStateFlow<LifecycleStage> stateFlow =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(LifecycleStage.INITIALIZED);
    private final ArrayList<Observer> observers = new ArrayList<>();

    @Override
    public void addObserver(Observer observer) {
        observers.add(observer);
        observer.onStateChanged(currentState);
    }

    @Override
    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void moveTo(LifecycleStage stage) {
        currentState = stage;
        stateFlow.setValue(stage);
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onStateChanged(stage);
        }
    }
}
