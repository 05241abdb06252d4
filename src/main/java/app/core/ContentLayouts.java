package app.core;

/** NoticeContentLambda kind 4's layout (no file shows its body): the content in a box that carries the entry's spec and style. */
public final class ContentLayouts {
    private ContentLayouts() {
    }

    public static void content(LayoutSpec spec, LayoutStyle style, ComposableLambdaImpl content, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startLayoutNode(new Modifier2.Layout("content", spec, style));
        content.invoke(impl, Integer.valueOf(0));
        impl.end(true);
    }
}
