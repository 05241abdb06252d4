package app.core;

// Stand-in for Compose's KeyboardCapitalization: -1 unspecified, 0 none, 1 characters, 2 words, 3 sentences.
public final class Capitalization {
    /**
     * Two instances with the same value are not equal here, unlike Compose's value class, which
     * compares by value.
     */
    public final int value;

    public Capitalization(int value) {
        this.value = value;
    }

    public static String label(int value) {
        switch (value) {
            case -1: return "Unspecified";
            case 0: return "None";
            case 1: return "Characters";
            case 2: return "Words";
            case 3: return "Sentences";
            default: return "Invalid";
        }
    }
}
