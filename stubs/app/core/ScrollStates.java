package app.core;

// Stand-in for Compose's rememberLazyListState() under the name some files call.
public final class ScrollStates {
    private ScrollStates() {
    }

    public static ListPosition rememberScroll(Object composer) {
        return ListStates.rememberListState(composer);
    }
}
