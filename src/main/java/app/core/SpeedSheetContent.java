package app.core;

import java.util.List;

/**
 * The video frame's Playback Speed sheet (ThumbnailContent's dialog content): one row per speed of
 * PlayerScreenKt.playbackSpeeds, the current one ticked; a row's press is SpeedClickLambda. Moved here from
 * PlaybackLambda's kind 2 while PlaybackLambda is left out.
 */
public final class SpeedSheetContent implements re2 {
    public final Object slotC;
    public final Object slotD;
    public final Object slotE;
    public final Object slotB;
    public final Object slotF;

    public SpeedSheetContent(PlayerState3 slotC, AppContainer slotD, AnimatedFloat slotE, SettableValue slotB, SettableValue slotF) {
        this.slotC = slotC;
        this.slotD = slotD;
        this.slotE = slotE;
        this.slotB = slotB;
        this.slotF = slotF;
    }

    @Override public final Object invoke(Object p1, Object p2) {
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Key2 densityKey = ImageUtils.TYPE_24;
        Key2 layoutKey = ImageUtils.TYPE_27;
        Key2 localKey = ImageUtils.TYPE_25;
        Key2 renderKey = ImageUtils.TYPE_26;
        RoundedShape rect = BasicShapes.rectangle;
        PlayerState3 slotC = (PlayerState3) this.slotC;
        AppContainer slotD = (AppContainer) this.slotD;
        AnimatedFloat slotE = (AnimatedFloat) this.slotE;
        SettableValue shownState = (SettableValue) this.slotB;
        SettableValue slotB = (SettableValue) this.slotF;
        at0 composer2 = (at0) p1;
        int changed2 = (Integer) p2;
        boolean x = (changed2 & 3) != 2;
        qf2 that2 = (qf2) composer2;
        if (that2.R(changed2 & 1, x)) {
            Modifier2 state4 = Padding.padding(DelayUtils.border(DeferredFactory.background(ModifierFactory.clip(companion, CornerShapes.roundedCorners(20.0f)), ColorValue.fromArgb(4279505940L), rect), 1.0f, ColorValue.withAlpha(0.15f, ColorValue.WHITE), CornerShapes.roundedCorners(20.0f)), 20.0f);
            LayoutPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
            int hash = Long.hashCode(that2.T);
            ComposeSlot local3 = that2.l();
            Modifier2 materialize = xh0.z(that2, state4);
            AppTheme.INSTANCE.getClass();
            that2.d0();
            if (that2.S) {
                that2.k(ComposeViewNode.CONSTRUCTOR);
            } else {
                that2.n0();
            }
            SharedHelpers.sendIfChanged(that2, renderKey, boxPolicy);
            SharedHelpers.sendIfChanged(that2, localKey, local3);
            CanvasState.applyKeyHash(hash, that2, layoutKey, that2);
            SharedHelpers.sendIfChanged(that2, densityKey, materialize);
            ColumnMeasurePolicy state5 = ColumnHelper.column(new Padding2(10.0f, Alignments.TOP), Alignments.START, that2, 6);
            int hash2 = Long.hashCode(that2.T);
            ComposeSlot local4 = that2.l();
            Modifier2 state6 = xh0.z(that2, companion);
            that2.d0();
            if (that2.S) {
                that2.k(ComposeViewNode.CONSTRUCTOR);
            } else {
                that2.n0();
            }
            SharedHelpers.sendIfChanged(that2, renderKey, state5);
            SharedHelpers.sendIfChanged(that2, localKey, local4);
            CanvasState.applyKeyHash(hash2, that2, layoutKey, that2);
            SharedHelpers.sendIfChanged(that2, densityKey, state6);
            Text.text("Playback Speed", TextStyles.TITLE_LARGE, null, Color2.PRIMARY_TEXT, null, 0, that2, 6, 116);
            that2.a0(1792843968);
            // Draws one selectable row per entry in playbackSpeeds.
            for (FreqGainPoint target : (List<FreqGainPoint>) PlayerScreenKt.playbackSpeeds) {
                float speed = ((Number) target.first).floatValue();
                String label = (String) target.second;
                // Exact float equality. A row is marked current only if slotE was set to
                // that exact value from this list, so a computed speed such as 1.2999
                // would mark no row.
                boolean isCurrent = slotE.getCurrent() == speed;
                Modifier2 state7 = DeferredFactory.background(ModifierFactory.clip(Padding.padding(companion, 1.0f), CornerShapes.roundedCorners(12.0f)), isCurrent ? ColorValue.withAlpha(0.14f, ColorValue.WHITE) : ColorValue.transparent, rect);
                // The click handler is rebuilt when the speed, player state, container or
                // label changes, so a click always uses the current inputs.
                boolean inputsChanged = that2.c(speed) | that2.f(slotC) | that2.h(slotD) | that2.f(label);
                Object onSelect = that2.O();
                if (inputsChanged || onSelect == ComposerConstants.EMPTY) {
                    onSelect = new SpeedClickLambda(speed, slotC, slotD, label, slotE, shownState, slotB, (byte) 0);
                    that2.k0(onSelect);
                }
                Modifier2 state8 = BaseState.paddingOf(VoiceFilter.clickable(state7, false, null, null, (ClickAction) onSelect, 15), 14.0f, 12.0f, 0);
                Layout2 state9 = RememberHelper.rememberCached(Arrangements.center, Alignments.CENTER_VERTICAL, that2, 54);
                int rowHash = Long.hashCode(that2.T);
                ComposeSlot rowLocal = that2.l();
                Modifier2 rowModifier = xh0.z(that2, state8);
                AppTheme.INSTANCE.getClass();
                that2.d0();
                if (that2.S) {
                    that2.k(ComposeViewNode.CONSTRUCTOR);
                } else {
                    that2.n0();
                }
                SharedHelpers.sendIfChanged(that2, renderKey, state9);
                SharedHelpers.sendIfChanged(that2, localKey, rowLocal);
                CanvasState.applyKeyHash(rowHash, that2, layoutKey, that2);
                SharedHelpers.sendIfChanged(that2, densityKey, rowModifier);
                TextStyle3 style2 = TextStyles.TITLE_MEDIUM;
                long color2 = isCurrent ? ColorValue.fromArgb(4284790262L) : Color2.PRIMARY_TEXT;
                Text.text(label, style2, null, color2, null, 0, that2, 0, 116);
                // Only the current speed gets the check icon and the accent text color.
                if (isCurrent) {
                    that2.a0(630119856);
                    long tint = ColorValue.fromArgb(4284790262L);
                    IconMath.icon(IconType.Check, null, 16.0f, tint, 0.0f, that2, 3462, 18);
                } else {
                    that2.a0(-1941065204);
                }
                that2.p(false);
                that2.p(true);
            }
            that2.p(false);
            that2.p(true);
            that2.p(true);
        } else {
            that2.U();
        }
        return k87.a;
    }
}
