package app.core;

/** The song pages' loading items (SectionRenderer): the progress indicator as a list item. */
public final class LoadingItems {
    private LoadingItems() {
    }

    /** In the room of the loading head (LoadingSpinnerBlock), fraction of the page; a defaulted fraction (flags bit 1) is 0.72, as ReaderSection gives it. */
    public static void progressItem(ComponentScope scope, float fraction, int flags) {
        ComponentScope.addChild(scope, null, new ComposableLambdaImpl(1624056910, true, new LoadingSpinnerBlock((flags & 1) != 0 ? 0.72F : fraction, (byte) 0)), 3);
    }

    /** In height dp of room. */
    public static void progressBlock(ComponentScope scope, float height, int flags) {
        ComponentScope.addChild(scope, null, new ComposableLambdaImpl(1624056911, true, new LoadingSpinnerBlock(height / 480.0F, (byte) 0)), 3);
    }
}
