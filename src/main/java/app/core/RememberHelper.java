package app.core;

public abstract class RememberHelper {
    public static final app.core.Layout2 EMPTY_HOLDER;

    static {
        EMPTY_HOLDER = new app.core.Layout2(app.core.StateFactory.DEFAULT, app.core.Alignments.DEFAULT);
    }

    /** The row policy of arrangement and alignment, remembered per call site (Compose's rowMeasurePolicy). */
    public static final app.core.RowPolicy rowPolicy(app.core.Arrangement arrangement, app.core.VerticalAlign alignment, Object composer, int flags) {
        return app.core.RowPolicies.rowPolicy(arrangement, alignment, composer, flags);
    }

    public static final app.core.Layout2 rememberCached(app.core.ScrollHandler scroll, app.core.Alignment3 alignment, app.core.UiComposer composer, int flags) {
        // When both arguments are defaults, a shared holder is returned and nothing is cached in
        // the group.
        if (scroll.equals(app.core.StateFactory.DEFAULT) && app.core.LayoutHelper.equalsNullSafe(alignment, app.core.Alignments.DEFAULT)) {
            app.core.UiComposerImpl impl = (app.core.UiComposerImpl) composer;
            impl.beginGroup(-1073830487);
            impl.endGroup(false);
            return app.core.RememberHelper.EMPTY_HOLDER;
        }
        app.core.UiComposerImpl impl = (app.core.UiComposerImpl) composer;
        // This path uses a different group key from the default path, so the two never share a
        // slot.
        impl.beginGroup(-1073779616);
        // Non-zero when either argument differs from the one the cached holder was built with
        int changed = ((flags & 0xE ^ 6) > 4 && impl.hasChanged(scroll) || (flags & 6) == 4 ? 1 : 0)
                | (((flags & 0x70 ^ 0x30) <= 32 || !impl.hasChanged(alignment)) && (flags & 0x30) != 32 ? 0 : 1);
        Object cached = impl.cachedValue();
        // A new holder is built when either argument changed or nothing is cached yet. Otherwise
        // the cached holder is reused.
        if (changed != 0 || cached == app.core.UiComposerDefaults.EMPTY) {
            cached = new app.core.Layout2(scroll, alignment);
            impl.storeCachedValue(cached);
        }
        app.core.Layout2 holder = (app.core.Layout2) cached;
        impl.endGroup(false);
        return holder;
    }

    /** A hairline between rows (HorizontalDivider) under the name SectionItems calls; flags as composables take them. */
    public static void spacer(int flags, Object composer) {
        Boxes.box(Modifiers.background(Padding.height(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.5F), Color2.SECONDARY_TEXT, null), composer, 0);
    }
}
