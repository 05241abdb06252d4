package app.core;

/** Wraps a generated message. */
public final class MessageWrapper extends TextNode {
    public MessageWrapper(GeneratedMessageBase snapshot) { super(snapshot); }
}
