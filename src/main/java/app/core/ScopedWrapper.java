/*
 * Adds nothing to MessageReference; it only forwards the message to the superclass constructor.
 */
package app.core;

public final class ScopedWrapper extends MessageReference {
    public ScopedWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
