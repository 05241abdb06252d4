package app.core;

/**
 * Adds no behaviour and only hands base to the TextNode constructor.
 */
public final class ForwardingWrapper extends TextNode {
    public ForwardingWrapper(GeneratedMessageBase base) {
        super(base);
    }
}
