package app.core;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Kind 0: the cast sheet's content (PlayerControls' "Play on a TV" button opens it): the phone and each TV or speaker
 * that CastManager lists, the one playing marked; picking one selects its media route, which moves playback there
 * (CastManager follows the route's session), and closes the sheet.
 */
public final class SheetContentLambda implements Function3 {
    public final SwipeAnimationState sheet;
    public final byte kind;

    public SheetContentLambda(SwipeAnimationState sheet, byte kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposerImpl c = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (!c.shouldExecute(flags & 1, (flags & 17) != 16)) {
            c.skipToGroupEnd();
            return UnitResult.INSTANCE;
        }
        SubtitleInfo info = (SubtitleInfo) BaseState.collectAsState((StateFlow) CastManager.routeInfoState, c).getValue();
        Text.Text("Play on a TV", TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 120);
        boolean onTv = false;
        for (Object entry : info.routes) {
            onTv |= ((CastRoute) entry).selected;
        }
        Button.pillButton("Phone", null, null, null, () -> pick(null), !onTv, true, c, 0, 0);
        for (Object entry : info.routes) {
            CastRoute route = (CastRoute) entry;
            Button.pillButton(route.name, null, null, null, () -> pick(route.id), route.selected, true, c, 0, 0);
        }
        return UnitResult.INSTANCE;
    }

    /** Selects the route with this id, or the phone's own (the default route) for null, and closes the sheet. */
    private Object pick(String routeId) {
        MediaRouter.checkCallingThread();
        RouteInfo chosen = routeId == null ? MediaRouter.getGlobalRouter().defaultRoute : null;
        for (Object route : MediaRouter.getRoutes()) {
            if (routeId != null && routeId.equals(((RouteInfo) route).routeId)) {
                chosen = (RouteInfo) route;
            }
        }
        if (chosen != null) {
            chosen.select();
        }
        sheet.animateToStart();
        return UnitResult.INSTANCE;
    }
}
