package app.core;

/** A verse's alpha as VerseListComposable hands it to the gap (kind 0) and the verse item (kind 1): the animated value. */
public final class VerseClickHandler implements ClickAction {
    public final StateValue alpha;
    public final byte kind;

    public VerseClickHandler(StateValue alpha, byte kind) {
        this.alpha = alpha;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return alpha.getValue();
    }
}
