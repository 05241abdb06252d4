package app.core;

import kotlin.jvm.functions.Function2;

/**
 * Three lambdas. Kind 0 re-runs ItemCard.drawItemTitle with the same arguments. Kind 19 is the details block's title line: the bare title in the title
 * style, with an "E" mark after it for an explicit track. Kind 20 is the queue list's move: with a haptic
 * tick, the item at one queue position is moved to another (invoked with the two positions).
 */
public final class TitleLambda implements EffectFunction, Function2<Object, Object, Object> {
    public final String title;
    public final Track track;
    public final HapticFeedbackHelper haptics;
    public final PlayerController controller;
    public final String subtitle;
    public final gc4 modifier;
    public final int changed;
    public final byte kind;

    public TitleLambda(String title, String subtitle, gc4 modifier, int changed, byte kind) {
        this(title, null, null, null, kind, subtitle, modifier, changed);
    }

    public TitleLambda(String title, Track track, byte kind) {
        this(title, track, null, null, kind);
    }

    public TitleLambda(HapticFeedbackHelper haptics, PlayerController controller, byte kind) {
        this(null, null, haptics, controller, kind);
    }

    private TitleLambda(String title, Track track, HapticFeedbackHelper haptics, PlayerController controller, byte kind) {
        this(title, track, haptics, controller, kind, null, null, 0);
    }

    private TitleLambda(String title, Track track, HapticFeedbackHelper haptics, PlayerController controller, byte kind,
            String subtitle, gc4 modifier, int changed) {
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.title = title;
        this.track = track;
        this.haptics = haptics;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 20) {
            int from = ((Number) first).intValue();
            int to = ((Number) second).intValue();
            haptics.performDefaultHaptic();
            controller.runOrQueue(new QueueEdit(QueueEdit.MOVE, from, to));
            return UnitValue.INSTANCE;
        }
        if (kind == 0) {
            ItemCard.drawItemTitle(title, subtitle, modifier, (at0) first, LabelArgs.c0(changed | 1));
            return UnitValue.INSTANCE;
        }
        ComposerImpl c = (ComposerImpl) first;
        int changed = (Integer) second;
        if (c.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.Text(track.explicit ? title + "  E" : title, PlayerComponents.titleStyle, null, Palette.primary, null, 1, c, 0, 120);
        } else {
            c.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
