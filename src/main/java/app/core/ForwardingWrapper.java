package app.core;

/**
 * Adds no behaviour and only hands base to the MessageReference constructor.
 */
public final class ForwardingWrapper extends MessageReference {
    public ForwardingWrapper(GeneratedMessageBase base) {
        super(base);
    }
}
