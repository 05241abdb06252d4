package app.core;

/** A source that effects subscribe an ItemListener to while they are in the composition (DispatchLambda3 kind 22). */
public interface ItemSubscriber {
    void subscribe(ItemListener listener);

    void unsubscribe(ItemListener listener);
}
