package app.core;

/**
 * Forwards each dispatched action unchanged to the wrapped callback.
 */
public final class CallbackAdapter extends NodeBase implements ActionHandler {
    public final ComposeFunction callback;

    public CallbackAdapter(ComposeFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void dispatch(ActionSink action) {
        this.callback.invoke(action);
    }
}
