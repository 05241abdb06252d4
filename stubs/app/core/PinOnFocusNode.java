package app.core;

// Stand-in for Compose's node that pins its item while focused (ReceiverDispatcher kind 0): the pin it holds.
public class PinOnFocusNode extends ModifierNode {
    public PinHandle pinHandle;
}
