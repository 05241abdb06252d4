package app.core;

import java.util.Iterator;

/**
 * The sleep timer's picker (ScreenLambda's kind 4, moved here while ScreenLambda is left out): "After This Song", a row
 * for each duration (the chosen one checked), the custom duration, and "Turn Off Timer" while a timer is set. The
 * captured values keep ScreenLambda's slots.
 */
public final class SleepPickerContent implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public SleepPickerContent(Object first, Object second, Object third, Object fourth, Object fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object flagsArg) {
        IconType icon = IconType.Check;
        EmptyMarker empty = ComposerConstants.EMPTY;
        VoidResult unit = VoidResult.INSTANCE;
        ClickAction onSelect = (ClickAction) this.first;
        // Null when no custom duration is set, which shows "Custom Duration" with no icon.
        Number customMinutes = (Integer) this.second;
        ClickAction onCustom = (ClickAction) this.third;
        ObservedState afterThisSong = (ObservedState) this.fifth;
        // Holds the selected minute value or null. Null leaves every duration row
        // unselected.
        ObservedState selectedMinutes = (ObservedState) this.fourth;
        SheetScope sheetScope = (SheetScope) scope;
        UiComposer uiComposer = (UiComposer) composerArg;
        int flags = (Integer) flagsArg;
        sheetScope.getClass();
        boolean shouldRun = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        UiComposerImpl composer = (UiComposerImpl) uiComposer;
        if (composer.shouldExecute(forceFlag, shouldRun)) {
            boolean isAfterThisSong = (Boolean) afterThisSong.getValue();
            boolean afterChanged = composer.changed(onSelect);
            Object afterAction = composer.rememberedValue();
            if (afterChanged || afterAction == empty) {
                afterAction = new ClickWrapper(onSelect, (byte) 27);
                composer.updateRememberedValue(afterAction);
            }
            ComposeUtils.toggleRow("After This Song", isAfterThisSong, (ClickAction) afterAction, composer, 6);
            // Groups the variable-length list of duration rows. It is closed by end(false)
            // after the loop.
            composer.startReplaceableGroup(590361274);
            Iterator it = SleepTimer.durations.iterator();
            while (it.hasNext()) {
                int minutes = ((Number) it.next()).intValue();
                ComposeUtils.gap(0, composer);
                // Only 60 gets its own label. Every other value goes through withSuffix.
                String label = minutes == 60 ? "1 Hour" : CanvasState.withSuffix(minutes, " Minutes");
                Integer selected = (Integer) selectedMinutes.getValue();
                boolean isSelected = selected != null && minutes == selected.intValue();
                // The minute is part of the key, so each row keeps an action bound to its
                // own duration.
                boolean minuteChanged = composer.changedInt(minutes) | composer.changed(onSelect);
                Object minuteAction = composer.rememberedValue();
                if (minuteChanged || minuteAction == empty) {
                    minuteAction = new MinuteSelectAction(minutes, onSelect);
                    composer.updateRememberedValue(minuteAction);
                }
                ComposeUtils.toggleRow(label, isSelected, (ClickAction) minuteAction, composer, 0);
            }
            composer.end(false);
            ComposeUtils.gap(0, composer);
            ComposeUtils.optionRow(customMinutes != null ? icon : null,
                    customMinutes != null ? "Custom  ·  ".concat(ComposeUtils.formatMinutes(customMinutes.intValue()))
                    : "Custom Duration", null, true, onCustom, composer, 3072, 4);
            // The off row is emitted only when a duration is selected or after-this-song
            // is on. The empty group with a distinct key keeps the two branches apart.
            if ((Integer) selectedMinutes.getValue() == null && !(Boolean) afterThisSong.getValue()) {
                composer.startReplaceableGroup(1121983513);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1121868193);
                ComposeUtils.gap(0, composer);
                boolean offChanged = composer.changed(onSelect);
                Object offAction = composer.rememberedValue();
                if (offChanged || offAction == empty) {
                    offAction = new ClickWrapper(onSelect, (byte) 28);
                    composer.updateRememberedValue(offAction);
                }
                ComposeUtils.optionRow(IconType.Close, "Turn Off Timer", null, false, (ClickAction) offAction, composer, 54, 12);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return unit;
    }
}
