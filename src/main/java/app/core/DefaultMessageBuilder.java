/*
 * Builder that only forwards the given message base to MessageBuilder.
 */
package app.core;

public final class DefaultMessageBuilder extends MessageBuilder {
    public DefaultMessageBuilder(d79 messageBase) {
        super(messageBase);
    }
}
