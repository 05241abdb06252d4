package app.core;

// Stand-in for Compose's RowMeasurePolicy: a row's horizontal arrangement and vertical alignment. Rows are
// not measured here; the policy is kept on the node. Also Compose's LazyListScope.item under the name ReportPage
// adds its items by (addChild over a ComponentScope).
public final class Layout2 implements mt5 {
    public final ScrollHandler arrangement;
    public final Alignment3 alignment;

    public Layout2(ScrollHandler arrangement, Alignment3 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Layout2 && ((Layout2) other).arrangement.equals(arrangement)
                && java.util.Objects.equals(((Layout2) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + java.util.Objects.hashCode(alignment);
    }

    /** ComponentScope.addChild (a lazy list's item: key, content, flags) under the name ReportPage calls. */
    public static void addChild(ComponentScope scope, Object key, kotlin.jvm.functions.Function3 content, int flags) {
        ComponentScope.addChild(scope, key, content, flags);
    }
}
