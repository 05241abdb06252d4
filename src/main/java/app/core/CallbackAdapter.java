/*
 * Modifier node whose semantics dispatch passes each ActionSink straight to the wrapped callback
 * function.
 */
package app.core;

public final class CallbackAdapter extends ModifierNode implements SemanticsModifierNode {
    public final ComposeFunction callback;

    public CallbackAdapter(ComposeFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void dispatch(ActionSink action) {
        this.callback.invoke(action);
    }
}
