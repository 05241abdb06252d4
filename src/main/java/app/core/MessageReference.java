package app.core;

/** A builder's hold on a generated message: the message it starts from (CompositionWrapper hands it on). */
public class MessageReference extends MessageBuilder {
    public final GeneratedMessageBase message;

    public MessageReference(GeneratedMessageBase message) {
        super(message);
        this.message = message;
    }
}
