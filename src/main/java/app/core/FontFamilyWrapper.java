package app.core;

/**
 * Adds no behavior; the message goes straight to TextNode.
 */
public final class FontFamilyWrapper extends TextNode {
    public FontFamilyWrapper(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
