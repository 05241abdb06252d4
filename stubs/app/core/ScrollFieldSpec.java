package app.core;

// Stand-in for Compose's HorizontalScrollLayoutModifier as MultiActionLambda kind 2 places a one-line text field by
// it: the cursor's offset (index), the field's scroller position (pagerState), its transformed text (alignment) and
// the provider of its text layout (pageProvider, a PageLayout or null).
public final class ScrollFieldSpec {
    public final ScrollerPosition pagerState;
    public final int index;
    public final AlignmentSpec alignment;
    public final kotlin.jvm.functions.Function0 pageProvider;

    public ScrollFieldSpec(ScrollerPosition pagerState, int index, AlignmentSpec alignment,
                           kotlin.jvm.functions.Function0 pageProvider) {
        this.pagerState = pagerState;
        this.index = index;
        this.alignment = alignment;
        this.pageProvider = pageProvider;
    }
}
