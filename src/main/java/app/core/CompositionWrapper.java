/*
 * Wraps a GeneratedMessageBase in a MessageReference and adds no behavior of its own.
 */
package app.core;

public final class CompositionWrapper extends MessageReference {

    public CompositionWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
