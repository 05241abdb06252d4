package app.core;

/** The content card (ComposeLambda kind 4 restarts it): a pressable card in its style's colours, with its state's title and text. */
public final class Screens {
    private Screens() {
    }

    public static void contentCard(ClickAction onClick, Modifier2 modifier, ContentState state, ContentStyle style, Composer composer, int changed) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startLayoutNode(Modifier2.clickable(DeferredFactory.background(Modifier2.orEmpty(modifier), style.background, Shapes.rounded(12.0F)),
                true, null, onClick::invoke));
        Text.text(state.title, TextStyles.TITLE_SMALL, null, style.textColor, null, 1, c, 0, 0);
        if (state.text != null) {
            Text.text(state.text, TextStyles.caption, null, style.textColor, null, 2, c, 0, 0);
        }
        c.end(true);
    }
}
