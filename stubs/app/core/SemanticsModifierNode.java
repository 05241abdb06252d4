package app.core;

// Stand-in for Compose's SemanticsModifierNode (CallbackAdapter names it ActionHandler, the name a notice card's
// actions hold here): a modifier node that sets its semantics properties on the receiver it is handed.
public interface SemanticsModifierNode {
    void dispatch(ActionSink receiver);
}
