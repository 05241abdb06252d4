package app.core;

/** The root menu's reel renderer: remembers the selected item and composes an item's content as given. */
public final class ReelRendererState implements ReelItemRenderer {
    public final ParcelableState selected = StateFactory.mutableStateOf(null);

    @Override
    public void onItemSelected(Object item) {
        this.selected.setValue(item);
    }

    @Override
    public void renderItem(Object item, ComposableContent content, AppComposer composer, int changed) {
        content.invoke(composer, changed);
    }
}
