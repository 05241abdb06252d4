package app.core;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The root menu's reel renderer (ModifierSupport.rememberRenderer, Compose's SaveableStateHolder): remembers the
 * selected item and composes an item's content under the item's SaveableStateRegistry, so what the content keeps
 * by rememberSaveable comes back when the item is shown again after it left the screen.
 */
public final class ReelRendererState implements ReelItemRenderer {
    public final ParcelableState selected = StateFactory.mutableStateOf(null);
    private final Map<Object, Map<Long, List<Object>>> savedStates = new HashMap<>();

    @Override
    public void onItemSelected(Object item) {
        this.selected.setValue(item);
    }

    @Override
    public void renderItem(Object item, ComposableContent content, AppComposer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startMovableGroup(-1045113950, item);
        Object registry = impl.rememberedValue();
        if (registry == EmptyValues.EMPTY) {
            registry = new SaveableStateRegistry(this.savedStates, item);
            impl.updateRememberedValue(registry);
        }
        impl.startProvider(SaveableStateRegistry.LOCAL, registry);
        content.invoke(impl, changed);
        impl.endProviders();
        impl.end(false);
    }
}
