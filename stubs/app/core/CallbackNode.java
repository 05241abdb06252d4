package app.core;

// Stand-in for the node CallbackWrapper's element makes: it holds the handler and the value it hands it, and
// whether it is attached (active); an attached node's new handler gets the value at once (CallbackWrapper.update).
public final class CallbackNode extends ElementNode {
    public ViewActionHandler handler;
    public boolean active;
    public Object value;

    public CallbackNode(ViewActionHandler handler) {
        this.handler = handler;
    }
}
