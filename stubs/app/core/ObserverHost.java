package app.core;

// Stand-in for a host of change observers: the observers registered, and whether any is (DispatchLambda kind 25).
public class ObserverHost {
    public final java.util.List<ChangeObserver> observers = new java.util.ArrayList<>();
    public final ParcelableState active = StateFactory.mutableStateOf(Boolean.FALSE);
}
