package app.core;

// Stand-in for androidx.lifecycle's Lifecycle: an owner's lifecycle that observers (LifecycleBinding, ShareListener)
// follow.
public abstract class LifecycleBase {
    /** androidx.lifecycle's LifecycleEventObserver, told each stage the lifecycle moves to. */
    public interface Observer {
        void onStateChanged(LifecycleStage stage);
    }

    public abstract void addObserver(Observer observer);

    public abstract void removeObserver(Observer observer);

    /** addObserver under the name the effect that follows an owner's lifecycle calls it by. */
    public final void addListener(Observer observer) {
        addObserver(observer);
    }
}
