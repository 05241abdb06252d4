package app.core;

// Stand-in for Compose's FocusRequester and the focus modifiers (focusRequester, onFocusChanged): a request moves
// the focus to the field the requester is attached to, and the field's focus watch hears of it. There is no
// keyboard focus in the text runner beyond this.
public class FocusRequester {
    private kotlin.jvm.functions.Function1<Object, Object> watch;
    public boolean focused;

    /** requestFocus(): the attached field takes the focus. */
    public void requestFocus() {
        if (!focused) {
            focused = true;
            if (watch != null) {
                watch.invoke(Boolean.TRUE);
            }
        }
    }

    /** Modifier.focusRequester(requester). */
    public static Modifier2 focusRequester(Modifier2 base, FocusRequester requester) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("focusRequester", requester));
    }

    /** Modifier.onFocusChanged(onChange) after a focusRequester: onChange hears the field's focus (a Boolean). */
    public static Modifier2 onFocusChanged(Modifier2 base, ComposeFunction onChange) {
        for (Modifier2 element : Modifier2.elements(Modifier2.orEmpty(base))) {
            if (element instanceof Modifier2.Layout && ((Modifier2.Layout) element).values.length > 0
                    && ((Modifier2.Layout) element).values[0] instanceof FocusRequester) {
                ((FocusRequester) ((Modifier2.Layout) element).values[0]).watch = onChange::invoke;
            }
        }
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onFocusChanged", onChange));
    }
}
