package app.core;

/**
 * Kind 1: NavTreeKt.withOnClick's element: the element takes input only while action returns true (it
 * is read on each input, not at composition). The runtime delivers no pointer events, so it is an
 * element of the modifier chain that input handling would consult.
 */
public final class ActionModifierLambda implements Modifier2 {
    public final ClickAction action;
    public final byte kind;

    public ActionModifierLambda(ClickAction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }
}
