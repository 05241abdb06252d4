package app.core;


import kotlinx.coroutines.flow.StateFlow;

/**
 * Kind 0: the cast sheet's content (PlayerControls' "Play on a TV" button opens it): the phone and each TV or speaker
 * that CastManager lists, the one playing marked; picking a TV selects its media route through SwitchTask's kind 4,
 * which moves playback there (CastManager follows the route's session), the phone its own route; either closes the sheet.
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
        HapticFeedbackHelper haptic = (HapticFeedbackHelper) c.consume(Text.LocalHaptics);
        Text.Text("Play on a TV", TextStyles.TITLE_MEDIUM, null, Palette.primary, null, 1, c, 0, 120);
        boolean onTv = false;
        for (Object entry : info.routes) {
            onTv |= ((CastRoute) entry).selected;
        }
        Button.pillButton("Phone", null, null, null, () -> pick(null, haptic), !onTv, true, c, 0, 0);
        for (Object entry : info.routes) {
            CastRoute route = (CastRoute) entry;
            Button.pillButton(route.name, null, null, null, () -> pick(route, haptic), route.selected, true, c, 0, 0);
        }
        return UnitResult.INSTANCE;
    }

    /** Selects the TV's route (SwitchTask kind 4), or the phone's own (the default route) for null, and closes the sheet. */
    private Object pick(CastRoute route, HapticFeedbackHelper haptic) {
        if (route != null) {
            new SwitchTask(route, haptic, StateFactory.mutableStateOf(Boolean.FALSE), (byte) 4).invoke();
        } else {
            MediaRouter.checkCallingThread();
            MediaRouter.getGlobalRouter().defaultRoute.select();
        }
        sheet.animateToStart();
        return UnitResult.INSTANCE;
    }
}
