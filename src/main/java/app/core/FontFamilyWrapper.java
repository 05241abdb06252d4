package app.core;

/**
 * Adds no behavior; the message goes straight to MessageReference (the builder of a GeneratedMessageBase).
 */
public final class FontFamilyWrapper extends MessageReference {
    public FontFamilyWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
