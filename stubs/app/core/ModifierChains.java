package app.core;

// Stand-in for Compose's Modifier.then as the files call it on a custom modifier element.
public final class ModifierChains {
    private ModifierChains() {
    }

    /** base then element. */
    public static Modifier2 attach(Modifier2 base, Modifier2 element) {
        return Modifier2.orEmpty(base).then(element);
    }

    public static Modifier2 append(Modifier2 base, Modifier2 element) {
        return attach(base, element);
    }
}
