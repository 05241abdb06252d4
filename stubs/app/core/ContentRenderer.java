package app.core;

// Stand-in for Compose's FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment,
// maxItemsInEachRow, maxLines, content) under the name RenderTask restarts it by: laid out as ListItemHelper.flowRow.
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void render(Modifier2 modifier, ScrollHandler horizontal, RenderCache vertical, Alignment3 itemAlignment,
            int maxItemsInEachRow, int maxLines, ComposableBlock content, ComposerContext composer, int changed) {
        ListItemHelper.flowRow(modifier, horizontal, vertical, null, maxItemsInEachRow, maxLines, content, (Composer) composer, changed);
    }
}
