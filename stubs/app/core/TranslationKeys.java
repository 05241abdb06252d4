package app.core;

// Stand-in for the semantics property key view translation reads (Compose's SemanticsProperties.Text: the node's text lines).
public final class TranslationKeys {
    public static final String TEXT = "Text";

    private TranslationKeys() {
    }
}
