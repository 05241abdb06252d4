package app.core;

// Stand-in for the semantics action key view translation runs (Compose's SemanticsActions.SetTextSubstitution).
public final class TranslationTags {
    public static final String SET_TEXT = "SetTextSubstitution";

    private TranslationTags() {
    }
}
