package app.core;

// Stand-in for Compose's LazyLayoutItemContentFactory under its raw name: the items' saved-state holder and the
// lambda that gives the current item provider.
public final class eb3 {
    public final lv5 stateHolder;
    public final ClickAction itemProvider;

    public eb3(lv5 stateHolder, ClickAction itemProvider) {
        this.stateHolder = stateHolder;
        this.itemProvider = itemProvider;
    }
}
