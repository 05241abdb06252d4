package app.core;

/**
 * The header buttons' click guard: a button takes input only while shown() returns true (it is read on
 * each input, not at composition). The runtime delivers no pointer events, so the guard is an element of
 * the modifier chain that input handling would consult.
 */
public final class InputGuard {
    private InputGuard() {
    }

    public static Modifier2 whileShown(Modifier2 modifier, ClickAction shown) {
        return Modifier2.orEmpty(modifier).then(new Modifier2.Layout("inputGuard", shown));
    }
}
