package app.core;

// Stand-in for Compose's FlowRow(modifier, horizontalArrangement, verticalArrangement, ...) under the name HomeScreenKt
// lays its recent searches out with: a node whose content runs with no scope of its own.
public final class ListItemHelper {
    private ListItemHelper() {
    }

    public static void flowRow(Object modifier, Object horizontal, Object vertical, Object overflow, int maxItems, int maxLines,
            ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(modifier instanceof Modifier2 ? (Modifier2) modifier : ModifierCompanion.INSTANCE);
        content.invoke(null, c, 0);
        c.end(true);
    }
}
