package app.core;

// Stand-in for Compose's semantics block type under the name MessageHandler implements: a block that sets
// properties on the node's ActionSink.
public interface ActionListener {
    void handleMessage(ActionSink actionSink);
}
