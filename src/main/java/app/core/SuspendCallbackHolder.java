/*
 * MessageBuilder subclass that hands its message straight to the base constructor.
 */
package app.core;

public final class SuspendCallbackHolder extends MessageBuilder {
    public SuspendCallbackHolder(MessageBase liteMessage) {
        super(liteMessage);
    }
}
