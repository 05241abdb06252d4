package app.core;

// Stand-in under a raw name for Compose's lazy layout (h: LazyLayout, which composes every item the provider's
// content gives, in order, through EffectHelper's lazy list) and its scrolling container modifier (b0, kept in the
// chain, not drawn).
public final class b99 {
    private b99() {
    }

    public static void h(s53 itemProvider, Modifier2 modifier, Object prefetchState, gc3 measurePolicy, qf2 composer,
            int changed) {
        EffectHelper.lazyColumn(modifier, null, null, null, null, null, false, null, itemProvider.invoke(), composer, 0, 0);
    }

    public static Modifier2 b0(Modifier2 base, tc3 state, Orientation orientation, ve overscrollEffect, boolean enabled,
            p52 flingBehavior, Object interactionSource, pl6 scrolling) {
        return base.then(new Modifier2.Layout("scrollingContainer", state, orientation, enabled, scrolling));
    }
}
