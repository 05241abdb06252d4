package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The player pill the content panel stacks above the navigation bar while a track is active: the
 * current track's title lines (as PlayerComponents.TrackDetails splits them), the elapsed and
 * remaining time (the label row of PlayerComponents.ProgressTimes, fed by the controller's
 * position), and the transport row. Its buttons act through the app's PlayerController.
 */
public final class NowPlayingPill {
    private NowPlayingPill() {
    }

    public static void compose(CurrentTrackHolder state, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1520374511);
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        Track track = state.currentTrack();
        // With no current track nothing is drawn.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2) && track != null) {
            PlayerController controller = ((AppContainer) composerImpl.consume(AppLocals.localAppContainer)).playerController;
            // The position is published apart from the state (every 100 ms while playing).
            long positionMs = ((Number) BaseState.collectAsState(controller.position, composerImpl).getValue()).longValue();
            String title = track.title;
            boolean titleChanged = composerImpl.changed(title);
            Object titleValue = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            if (titleChanged || titleValue == empty) {
                titleValue = TitleSplit.split(title);
                composerImpl.updateRememberedValue(titleValue);
            }
            AccountTarget titleParts = (AccountTarget) titleValue;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.spacedBy(2.0F), Alignments.centerHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, Padding.fillMaxWidth(base, 1.0F));
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(ComposeViewNode.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setMeasurePolicy, columnPolicy);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setLocalMap, locals);
            Integer key = keyHash;
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
            SharedHelpers.sendUnit(composerImpl);
            SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
            Text.text((String) titleParts.first, TextStyles.title, null, Color2.PRIMARY_TEXT, null, 1, composerImpl, 0, 0);
            // With no suffix found, no suffix line is drawn.
            String extraTitle = (String) titleParts.second;
            if (extraTitle != null) {
                composerImpl.startReplaceGroup(-2015718594);
                Text.text(extraTitle, TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 0, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-2015578288);
                composerImpl.endGroup(false);
            }
            List<String> names = new ArrayList<>();
            for (Object artist : track.artists) {
                names.add(((Artist) artist).name);
            }
            Text.text(String.join(", ", names), TextStyles.body, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 0, 0);
            timeLabels(positionMs, state.durationMs, composerImpl);
            boolean controllerChanged = composerImpl.changedInstance(controller) | composerImpl.changed(state.repeatMode);
            Object actions = composerImpl.rememberedValue();
            if (controllerChanged || actions == empty) {
                RepeatMode nextRepeat = state.repeatMode == RepeatMode.OFF ? RepeatMode.ALL
                        : state.repeatMode == RepeatMode.ALL ? RepeatMode.ONE : RepeatMode.OFF;
                actions = new ClickAction[] {
                        () -> { controller.togglePlayback(); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new SkipAction((byte) 1)); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new SkipAction((byte) 0)); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new PlayerCommand(nextRepeat, (byte) 0)); return UnitValue.INSTANCE; },
                };
                composerImpl.updateRememberedValue(actions);
            }
            ClickAction[] onClick = (ClickAction[]) actions;
            // Pause is shown while playback is wanted, also while the item is still loading.
            PlaybackControlsRow.compose(state, state.playing, onClick[0], onClick[1], onClick[2], onClick[3], base, composerImpl, 0);
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) -> {
                compose(state, (UiComposer) c, VoiceFilter.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            };
        }
    }

    /**
     * The elapsed and remaining time under the seek track, as ProgressTimes lays them out: whole
     * seconds, the remaining time with a leading minus.
     */
    static void timeLabels(long positionMs, long durationMs, UiComposerImpl composerImpl) {
        long elapsed = Math.max(0L, Math.min(positionMs, durationMs)) / 1000L;
        long remaining = Math.max(0L, durationMs / 1000L - elapsed);
        Modifier2 rowModifier = Padding.horizontal(Padding.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 4.0F, 0.0F, 2);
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
        Integer key = keyHash;
        SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setKeyHash, key);
        SharedHelpers.sendUnit(composerImpl);
        SharedHelpers.sendIfChanged(composerImpl, NodeKeys.setModifier, materialized);
        Text.text(StringFormat.format(elapsed * 1000L), TextStyles.caption, Padding.widthIn(ModifierCompanion.INSTANCE, 48.0F, 0.0F, 2),
                ColorValue.withAlpha(0.7F, Color2.PRIMARY_TEXT), null, 0, composerImpl, 384, 96);
        Text.text("-".concat(StringFormat.format(remaining * 1000L)), TextStyles.caption, Padding.widthIn(ModifierCompanion.INSTANCE, 48.0F, 0.0F, 2),
                ColorValue.withAlpha(0.7F, Color2.PRIMARY_TEXT), null, 0, composerImpl, 384, 96);
        composerImpl.endGroup(true);
    }
}
