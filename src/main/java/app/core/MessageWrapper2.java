/*
 * Subclass of MessageReference whose only constructor hands the message to the superclass.
 */
package app.core;

public final class MessageWrapper2 extends MessageReference {
    public MessageWrapper2(GeneratedMessageBase proto) {
        super(proto);
    }
}
