package app.core;

// Stand-in for Compose's AnimatedVisibility(visible, modifier, enter, exit, label, content): the content is composed in
// a box of the modifier while visible and left out when not; the enter and exit transitions are kept, not played.
// Its scope is the one the contents read it as (ColumnScope: ScreenContentLambda's text badges).
public final class VisibilityAnimations {
    private VisibilityAnimations() {
    }

    public static void animatedVisibility(boolean visible, Modifier2 modifier, FlowChannel enter, FlowSource exit, String label,
                                          ComposableLambdaImpl content, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(visible ? 0x5e11 : 0x5e10);
        if (visible) {
            c.startLayoutNode(Modifier2.orEmpty(modifier).then(new Modifier2.Layout("animatedVisibility", enter, exit)));
            content.invoke(ColumnContent.instance, c, 0);
            c.end(true);
        }
        c.end(false);
    }
}
