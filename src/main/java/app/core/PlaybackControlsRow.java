package app.core;

/**
 * The player's transport row: previous, play/pause, next and repeat, spaced across the full width.
 * Split off from PlayerComponents.PlaybackControls (the rest of that file is left out), its body
 * moved onto the runtime names the build has. The published player state holds no shuffle flag, so
 * the shuffle button of the original row is not composed.
 */
public final class PlaybackControlsRow {
    private PlaybackControlsRow() {
    }

    public static void compose(CurrentTrackHolder state, boolean playing, ClickAction onPlayPause, ClickAction onPrevious,
            ClickAction onNext, ClickAction onRepeat, Modifier2 modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1916670798);
        int dirtyLow = changed | (composerImpl.changedInstance(state) ? 4 : 2)
                | (composerImpl.changedBoolean(playing) ? 32 : 16)
                | (composerImpl.changedInstance(onPlayPause) ? 256 : 128)
                | (composerImpl.changedInstance(onPrevious) ? 2048 : 1024)
                | (composerImpl.changedInstance(onNext) ? 16384 : 8192);
        int dirty = dirtyLow | (composerImpl.changedInstance(onRepeat) ? 131072 : 65536)
                | (composerImpl.changed(modifier) ? 1048576 : 524288);
        // Seven slots are tracked. 0x92492 is "all unchanged, force clear".
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            HapticFeedbackHelper haptics = (HapticFeedbackHelper) composerImpl.consume(TextComposables.localHaptics);
            // The play button grows to 1.06x while playing and springs back to 1.0 when paused.
            ObservedState playScale = AnimationHelpers.animateFloat(playing ? 1.06F : 1.0F,
                    (AnimSpec) Easings.spring(0.5F, 400.0F, null, 4), "playBounce", composerImpl, 3120);
            Modifier2 rowModifier = Padding.fillMaxWidth(modifier, 1.0F);
            // The runtime stand-in spaces a row from its start, its centre or between its children;
            // between is the nearest to the original's even spacing.
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.SPACE_BETWEEN, Alignments.centerVertically, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, rowPolicy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer keyHashValue = keyHash;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, keyHashValue);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            RepeatMode repeatMode = state.repeatMode;
            EmptyMarker empty = EmptyValues.EMPTY;
            // 0x800 is onPrevious's changed mark (slot bits 10-12).
            boolean previousChanged = composerImpl.changedInstance(haptics) | (dirty & 0x1c00) == 2048;
            Object previousValue = composerImpl.rememberedValue();
            if (previousChanged || previousValue == empty) {
                previousValue = new HapticClickAction(haptics, onPrevious, (byte) 0);
                composerImpl.updateRememberedValue(previousValue);
            }
            Button.iconButton(IconType.Previous, "Previous", (Callback) previousValue, null, 56.0F, 22.0F, false, false, null, null,
                    composerImpl, 805527606, 456);
            // The icon and label follow the playing argument, not state, so the caller decides
            // what counts as playing.
            IconType playIcon = playing ? IconType.Pause : IconType.Play;
            String playLabel = playing ? "Pause" : "Play";
            // 0x100 is onPlayPause's changed mark (slot bits 7-9).
            boolean playChanged = (dirty & 0x380) == 256 | composerImpl.changedInstance(haptics);
            Object playValue = composerImpl.rememberedValue();
            if (playChanged || playValue == empty) {
                playValue = new HapticClickAction(haptics, onPlayPause, (byte) 0);
                composerImpl.updateRememberedValue(playValue);
            }
            // The layer block is keyed on the animated state object, not on its current value.
            boolean scaleChanged = composerImpl.changed(playScale);
            Object scaleValue = composerImpl.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = new PlayPulseLayer(playScale);
                composerImpl.updateRememberedValue(scaleValue);
            }
            Button.iconButton(playIcon, playLabel, (Callback) playValue,
                    ThresholdFactory.graphicsLayer(ModifierCompanion.INSTANCE, (ScopeBlock) scaleValue), 72.0F, 30.0F, false, playing,
                    null, null, composerImpl, dirty << 18 & 0x1c00000 | 0x30036000, 320);
            // 0x4000 is onNext's changed mark (slot bits 13-15).
            boolean nextChanged = composerImpl.changedInstance(haptics) | (dirty & 0xe000) == 16384;
            Object nextValue = composerImpl.rememberedValue();
            if (nextChanged || nextValue == empty) {
                nextValue = new HapticClickAction(haptics, onNext, (byte) 0);
                composerImpl.updateRememberedValue(nextValue);
            }
            Button.iconButton(IconType.Next, "Next", (Callback) nextValue, null, 56.0F, 22.0F, false, false, null, null, composerImpl,
                    805527606, 456);
            // Only RepeatMode.ONE gets the single-track icon. Both OFF and the all mode show the
            // plain repeat icon.
            IconType repeatIcon = repeatMode == RepeatMode.ONE ? IconType.RepeatOne : IconType.Repeat;
            String repeatLabel;
            switch (repeatMode) {
                case OFF:
                    repeatLabel = "Repeat off";
                    break;
                case ONE:
                    repeatLabel = "Repeat one";
                    break;
                case ALL:
                    repeatLabel = "Repeat all";
                    break;
                default:
                    throw Logger3.unexpectedCase();
            }
            // 0x20000 is onRepeat's changed mark (slot bits 16-18).
            boolean repeatChanged = composerImpl.changedInstance(haptics) | (dirty & 0x70000) == 131072;
            Object repeatValue = composerImpl.rememberedValue();
            if (repeatChanged || repeatValue == empty) {
                repeatValue = new HapticClickAction(haptics, onRepeat, (byte) 0);
                composerImpl.updateRememberedValue(repeatValue);
            }
            Button.iconButton(repeatIcon, repeatLabel, (Callback) repeatValue, null, 46.0F, 19.0F, false,
                    repeatMode != RepeatMode.OFF, null, null, composerImpl, 805527552, 328);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) -> {
                compose(state, playing, onPlayPause, onPrevious, onNext, onRepeat, modifier, (UiComposer) c, VoiceFilter.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            };
        }
    }
}
