package app.core;

/** Composition locals the screens read alongside their text. */
public final class TextComposables {
    /**
     * The haptics of the screen; where none is provided, a helper without a view, which performs
     * nothing.
     */
    public static final TypedLocal<HapticFeedbackHelper> localHaptics = new TypedLocal<>(() -> new HapticFeedbackHelper(null, () -> Boolean.FALSE));

    private TextComposables() {
    }
}
