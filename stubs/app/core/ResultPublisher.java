package app.core;

// Stand-in for Compose's ControlledComposition as a snapshot's write observer sees it: publish records a state
// object the snapshot wrote.
public interface ResultPublisher {
    void publish(Object state);
}
