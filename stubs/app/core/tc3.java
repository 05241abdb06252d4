package app.core;

// Stand-in for LazyListState under an obfuscated name: y is its companion's Saver (first visible item index and
// scroll offset, restored without a prefetch strategy). Under the raw names: h() the last layout's info, e the
// scroll position (b the first visible item's index), m and n the remeasurement and await-layout modifiers, o the
// item animator, p the beyond-bounds info, g the interaction source, q the prefetch state; h(delta, spec) its
// animateScrollBy, which moves the scroll offset at once (the runtime has no scroll animation).
public final class tc3 {
    public static final wx3 y = new wx3(new m72(null, (byte) 14), new a01((byte) 13));

    public final ScrollPosition e = new ScrollPosition();
    public final Modifier2 m = ModifierCompanion.a;
    public final Modifier2 n = ModifierCompanion.a;
    public final Object o = null;
    public final tr5 p = new tr5();
    public final Object g = null;
    public final Object q = null;
    public LayoutInfo layoutInfo = new LayoutInfo();
    /** Whether a scroll is in progress (j.a()): only while h moves the offset, which it does at once. */
    public final ScrollProgress j = new ScrollProgress();

    public LayoutInfo h() {
        return layoutInfo;
    }

    /** animateScrollBy(delta, spec): moves the first visible item's offset by delta (not below 0); answers the part moved. */
    public float h(float delta, Object spec) {
        int before = e.c.h();
        j.scrolling = true;
        e.c.setIntValue(Math.max(0, before + Math.round(delta)));
        j.scrolling = false;
        return e.c.h() - before;
    }

    /** isScrollInProgress under its raw name a(). */
    public static final class ScrollProgress {
        boolean scrolling;

        public boolean a() {
            return scrolling;
        }
    }

    /** The scroll position: b the first visible item's index, c its scroll offset. */
    public static final class ScrollPosition {
        public final MutableIntState b = new IntStateHolder(0);
        public final MutableIntState c = new IntStateHolder(0);
    }

    /** A lazy list's layout info: o the total item count, l the visible items (ic3), the viewport's and the
     * spacing's main-axis sizes. */
    public static final class LayoutInfo {
        public int o;
        public java.util.List l = java.util.Collections.emptyList();
        public int viewportSize;
        public int mainAxisItemSpacing;
    }
}
