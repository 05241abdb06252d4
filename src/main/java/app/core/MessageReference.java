package app.core;

/** A builder's hold on a generated message: the message it starts from (CompositionWrapper hands it on). */
public class MessageReference {
    public final GeneratedMessageBase message;

    public MessageReference(GeneratedMessageBase message) {
        this.message = message;
    }
}
