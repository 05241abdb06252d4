/*
 * A content lambda for a composer, called with a column scope, a composer and a change mask, with
 * two modes set by the constructor used. Mode 0 draws a three-row menu (Equalizer, Playback Speed,
 * Sleep Timer) from a SettableValue, and mode 1 draws six speed choices with a check mark on the
 * current speed from an AppContainer. Click actions are kept in the composer's remembered slots
 * and rebuilt only when their inputs change or the slot is still empty, so recompositions reuse
 * the same action objects. When the change mask allows skipping, either mode skips to the group
 * end and draws nothing.
 */
package app.core;

import java.util.Iterator;
import java.util.List;

public final class SpeedAndSleepContent implements TriFunction {
    public final byte mode;
    public final float speed;
    /**
     * Holds an AppContainer in mode 1 and a SettableValue in mode 0, and each invoke branch casts
     * it to the matching type.
     */
    public final Object payload;
    public final ChartController session;
    public final ClickAction onDismiss;

    public SpeedAndSleepContent(float speed, AppContainer app, ChartController session, ClickAction onDismiss) {
        // Mode 1 selects invokeChooseSpeedSheet, which draws the list of speed options.
        this.mode = 1;
        this.speed = speed;
        this.payload = app;
        this.session = session;
        this.onDismiss = onDismiss;
    }

    private Object invokeSpeedChoice(Object columnScope, Object composer, Object changed) {
        UiComposer columnComposer = (UiComposer) composer;
        int columnChanged = (Integer) changed;
        ContentMarker contentMarkerConst = ComposerConstants.EMPTY;
        UnitResult unit = UnitResult.VALUE;
        Object speedChoiceHolder = this.payload;
        SettableValue speedChoiceSlot = (SettableValue) speedChoiceHolder;
        int columnBits = columnChanged;
        // Skipping is allowed only when bit 0x10 is set and bit 0x01 is clear: changed 16 gives
        // skip true, and 17 or 0 gives skip false.
        boolean skip = (columnBits & 0x11) == 16;
        int columnRequired = columnBits & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) columnComposer;
        if (composerImpl.shouldExecute(columnRequired, !skip)) {
            // Row 1: Equalizer (Waveform)
            ChartController session = this.session;
            boolean changedSession = composerImpl.changed(session);
            ClickAction onDismiss = this.onDismiss;
            // Uses | rather than || so that both changed checks always run.
            boolean changedDismiss = changedSession | composerImpl.changed(onDismiss);
            Object rememberedEqualizer = composerImpl.rememberedValue();
            // The equalizer action is recreated when session or onDismiss changed, or when nothing
            // has been remembered yet.
            if (changedDismiss || rememberedEqualizer == contentMarkerConst) {
                rememberedEqualizer = new DispatchLambda4(session, onDismiss, (byte) 11);
                composerImpl.updateRememberedValue(rememberedEqualizer);
            }
            ClickAction equalizerAction = (ClickAction) rememberedEqualizer;
            ComposeUtils.menuRow(IconType.Waveform, "Equalizer", null, true, equalizerAction, composerImpl, 3126, 4);
            ComposeUtils.rowDivider(0, composerImpl);

            // Row 2: Playback Speed
            float speed = this.speed;
            // Example: speed 1.25f gives "1.25x", and exactly 1.0f gives "1.0x".
            String speedLabel = speed == 1.0f ? "1.0x" : (Float.toString(speed) + "x");
            Object rememberedSpeedLabel = composerImpl.rememberedValue();
            // This action has no change keys, so it is built once on the first composition and
            // then reused, always bound to the slot captured then.
            if (rememberedSpeedLabel == contentMarkerConst) {
                rememberedSpeedLabel = new SettableLambda(speedChoiceSlot, (byte) 12);
                composerImpl.updateRememberedValue(rememberedSpeedLabel);
            }
            ClickAction speedAction = (ClickAction) rememberedSpeedLabel;
            ComposeUtils.menuRow(IconType.Play, "Playback Speed", speedLabel, true, speedAction, composerImpl, 27702, 0);
            ComposeUtils.rowDivider(0, composerImpl);

            // Row 3: Sleep Timer
            FloatState sleepActiveState = BaseState.observe(SleepTimer.stopAfterTrack, composerImpl);
            String sleepLabel = ComposeUtils.remainingTimeLabel(composerImpl);
            String resolvedSleepLabel;
            // The remaining-time text takes priority; without it the label is "After this song"
            // when stop-after-track is on, and null otherwise.
            if (sleepLabel != null) {
                resolvedSleepLabel = sleepLabel;
            } else {
                boolean sleepActive = ((Boolean) sleepActiveState.getValue()).booleanValue();
                resolvedSleepLabel = sleepActive ? "After this song" : null;
            }
            Object rememberedSleepLabel = composerImpl.rememberedValue();
            // Like the speed action, the sleep action is built only while its slot is empty, with
            // the same slot but a different lambda code.
            if (rememberedSleepLabel == contentMarkerConst) {
                rememberedSleepLabel = new SettableLambda(speedChoiceSlot, (byte) 13);
                composerImpl.updateRememberedValue(rememberedSleepLabel);
            }
            ClickAction sleepAction = (ClickAction) rememberedSleepLabel;
            ComposeUtils.menuRow(IconType.Sleep, "Sleep Timer", resolvedSleepLabel, true, sleepAction, composerImpl, 27702, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }

    public SpeedAndSleepContent(ChartController session, ClickAction onDismiss, float speed, SettableValue speedValue) {
        // Mode 0 selects invokeSpeedChoice, which draws the three-row menu.
        this.mode = 0;
        this.session = session;
        this.onDismiss = onDismiss;
        this.speed = speed;
        this.payload = speedValue;
    }

    private Object invokeChooseSpeedSheet(Object columnScope, Object composer, Object changed) {
        UiComposer columnComposer = (UiComposer) composer;
        int columnChanged = (Integer) changed;
        ContentMarker contentMarkerConst = ComposerConstants.EMPTY;
        UnitResult unit = UnitResult.VALUE;
        Object speedValueHolder = this.payload;
        AppContainer app = (AppContainer) speedValueHolder;
        int columnBits = columnChanged;
        // The same skip test as in the menu mode: only a mask whose 0x11 bits equal 16 may be
        // skipped.
        boolean skip = (columnBits & 0x11) == 16;
        int columnRequired = columnBits & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) columnComposer;
        if (composerImpl.shouldExecute(columnRequired, !skip)) {
            // option list: 0.5 / 0.75 / 1.0 / 1.25 / 1.5 / 2.0
            AccountTarget[] speedList = new AccountTarget[6];
            speedList[0] = new AccountTarget(Float.valueOf(0.5f), "0.5x Slow");
            speedList[1] = new AccountTarget(Float.valueOf(0.75f), "0.75x");
            speedList[2] = new AccountTarget(Float.valueOf(1.0f), "1.0x Normal");
            AccountTarget option1_25 = new AccountTarget(Float.valueOf(1.25f), "1.25x");
            AccountTarget option1_5 = new AccountTarget(Float.valueOf(1.5f), "1.5x");
            AccountTarget option2_0 = new AccountTarget(Float.valueOf(2.0f), "2.0x Fast");
            speedList[3] = option1_25;
            speedList[4] = option1_5;
            speedList[5] = option2_0;

            List speedListFinal = CollectionUtils.listOf(speedList);
            Iterable iterable = speedListFinal;
            Iterator iterator = iterable.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object element = iterator.next();
                int currentIndex = index;
                int nextIndex = currentIndex + 1;
                // Guards against the index counter overflowing past Integer.MAX_VALUE before it is
                // used.
                if (currentIndex < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                AccountTarget target = (AccountTarget) element;
                float optionSpeed = ((Number) target.first).floatValue();
                String optionLabel = (String) target.second;

                // The first option has no divider above it, and every later option gets one; the
                // two branches use different replace-group keys, so the composer can tell them
                // apart.
                if (currentIndex > 0) {
                    composerImpl.startReplaceGroup(-368188849);
                    ComposeUtils.rowDivider(0, composerImpl);
                } else {
                    composerImpl.startReplaceGroup(1471060064);
                }
                composerImpl.end(false);

                float speed = this.speed;
                // Uses exact float equality: speed 1.25f checks the 1.25x row, while a speed such
                // as 1.1f matches no row, so every row shows the play icon.
                IconType optionIcon = (speed == optionSpeed) ? IconType.Check : IconType.Play;

                boolean changedApp = composerImpl.changedInstance(app);
                // The option's action depends on app, speed, session, label and onDismiss, and a
                // change in any of them rebuilds it; | keeps every changed check running.
                changedApp |= composerImpl.changedFloat(optionSpeed);
                ChartController session = this.session;
                changedApp |= composerImpl.changed(session);
                changedApp |= composerImpl.changed(optionLabel);
                ClickAction onDismiss = this.onDismiss;
                changedApp |= composerImpl.changed(onDismiss);
                // Each option row reads and updates its own remembered value in loop order, so the
                // six actions stay separate.
                Object optionAction = composerImpl.rememberedValue();
                if (changedApp || optionAction == contentMarkerConst) {
                    // The new action captures this option's speed and label together with the app,
                    // session and onDismiss.
                    optionAction = new SpeedOptionLambda(app, optionSpeed, session, optionLabel, onDismiss);
                    composerImpl.updateRememberedValue(optionAction);
                }
                ClickAction optionClick = (ClickAction) optionAction;

                ComposeUtils.menuRow(optionIcon, optionLabel, null, false, optionClick, composerImpl, 0, 12);
                index = nextIndex;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return unit;
    }

    @Override
    public Object invoke(Object columnScope, Object composer, Object changed) {
        // Mode 0 comes from the SettableValue constructor; every other mode value, which here is
        // only 1, takes the speed-option branch.
        switch (this.mode) {
            case 0:
                return this.invokeSpeedChoice(columnScope, composer, changed);
            default:
                return this.invokeChooseSpeedSheet(columnScope, composer, changed);
        }
    }
}
