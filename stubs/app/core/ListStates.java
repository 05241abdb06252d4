package app.core;

// Stand-in for Compose's rememberLazyListState(): a LazyListState kept by the composition.
public final class ListStates {
    private ListStates() {
    }

    public static LazyListState rememberListState(Object composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new LazyListState();
            c.updateRememberedValue(remembered);
        }
        return (LazyListState) remembered;
    }

    /** rememberLazyListState(initialIndex) under the name HomeScreenKt calls: its rows start at initialIndex. */
    public static RowScrollState remember(int initialIndex, Object composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = new RowScrollState(initialIndex);
            c.updateRememberedValue(remembered);
        }
        return (RowScrollState) remembered;
    }
}
