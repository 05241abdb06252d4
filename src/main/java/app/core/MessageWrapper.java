package app.core;

/** Wraps a generated message. */
public final class MessageWrapper extends MessageReference {
    public MessageWrapper(GeneratedMessageBase snapshot) { super(snapshot); }
}
