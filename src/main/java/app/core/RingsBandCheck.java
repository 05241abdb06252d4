/*
 * Click action that reports whether the list state has an entry matching check. It looks under
 * "rings" when kind is 0 and under "band" for any other kind, and returns the answer boxed as a
 * Boolean.
 */
package app.core;

public final class RingsBandCheck implements ClickAction {
    public final byte kind;
    public final LazyListState state;
    public final ClickAction check;

    public RingsBandCheck(LazyListState scrollState, ClickAction check, byte kind) {
        this.kind = kind;
        this.state = scrollState;
        this.check = check;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ClickAction check = this.check;
        LazyListState state = this.state;
        boolean present = switch (kind) {
            case 0 -> WrappedCards.hasMatchingEntry(state, "rings", check);
            default -> WrappedCards.hasMatchingEntry(state, "band", check);
        };
        return present;
    }
}
