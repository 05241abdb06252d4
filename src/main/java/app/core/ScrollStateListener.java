package app.core;

/**
 * Whether the page's list is being moved (BootScreen's pause, SectionItems kind 3): the list's scroll runs, or the
 * state it is given holds true.
 */
public final class ScrollStateListener implements ClickAction {
    public final LazyListState listState;
    public final SettableValue state;
    public final byte kind;

    public ScrollStateListener(LazyListState listState, SettableValue state, byte kind) {
        this.listState = listState;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return listState.isScrolling() || Boolean.TRUE.equals(state.getValue());
    }
}
