/*
 * Keeps the ten values of one NavTreeKt.DrawItemDetails call, including the coroutine scope and
 * scroll link it was first given, and replays them with the composer handed to invoke.
 */
package app.core;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/** DrawItemDetails' restart block. */
public final class DrawItemDetailsRestart implements EffectFunction {
    public final BackStackEntry item;
    /**
     * Held by reference, so changes made to that list after capture are seen on a restart.
     */
    public final List following;
    public final AnchorEnum anchor;
    public final PagerState pager;
    public final ReelItemRenderer renderer;
    public final DrawContext context;
    public final ClickAction canDismiss;
    public final CoroutineScope scope;
    public final ScrollLink scrollLink;
    public final int flags;

    public DrawItemDetailsRestart(BackStackEntry item, List following, AnchorEnum anchor, PagerState pager, ReelItemRenderer renderer, DrawContext context, ClickAction canDismiss,
            CoroutineScope scope, ScrollLink scrollLink, int flags) {
        this.item = item;
        this.following = following;
        this.anchor = anchor;
        this.pager = pager;
        this.renderer = renderer;
        this.context = context;
        this.canDismiss = canDismiss;
        this.scope = scope;
        this.scrollLink = scrollLink;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed is ignored; the captured flags get bit 0 set, then updateChangedFlags gives the
        // mask DrawItemDetails receives.
        NavTreeKt.DrawItemDetails(this.item, this.following, this.anchor, this.pager, this.renderer, this.context, this.canDismiss, this.scope, this.scrollLink, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
