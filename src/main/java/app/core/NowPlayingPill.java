/*
 * Composes the player pill for the track held by state. When the body runs and a track exists, it
 * builds a full-width column node holding a clickable title block, the seek times and the
 * transport row; otherwise it skips to the group end. The split title is remembered per title
 * string and the five button callbacks per controller instance. A restart block reruns the whole
 * function with the same state and swipe.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The player pill the content panel stacks above the navigation bar while a track is active: the
 * current track's title lines (as PlayerComponents.splitTitle splits them), the seek bar with the
 * elapsed and remaining time (PlayerComponents.ProgressTimes, fed by the controller's position) and
 * the transport row (PlayerComponents.PlaybackControls). Its buttons act through the app's
 * PlayerController; "Open player" opens the full player (the player panel).
 */
public final class NowPlayingPill {
    private NowPlayingPill() {
    }

    public static void compose(CurrentTrackHolder state, SwipeAnimationState playerSwipe, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1520374511);
        // Low bits of dirty are 4 when state is a different instance and 2 when it is not, added
        // to the caller's bits. With changed 0 and an unchanged state, dirty is 2, so (dirty & 3)
        // != 2 is false and the body may be skipped; a restart passes bit 1, giving 3, which
        // forces it.
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2);
        // Read before the skip test, so a missing track sends control to skipToGroupEnd.
        Track track = state.currentTrack();
        // With no current track nothing is drawn.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2) && track != null) {
            PlayerController controller = ((AppContainer) composerImpl.consume(AppLocals.localAppContainer)).playerController;
            // The position is published apart from the state (every 100 ms while playing).
            BaseState.Collected position = BaseState.collectAsState(controller.position, composerImpl);
            String title = track.title;
            boolean titleChanged = composerImpl.changed(title);
            Object titleValue = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            // Recomputed only when the title string changed, or when the slot still holds the
            // empty marker on first composition.
            if (titleChanged || titleValue == empty) {
                titleValue = PlayerComponents.splitTitle(title);
                composerImpl.updateRememberedValue(titleValue);
            }
            AccountTarget titleParts = (AccountTarget) titleValue;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnMeasurePolicy(Arrangement.spacedBy(2.0F), Alignments.centerHorizontally, composerImpl, 54);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            ComposeSlot locals = composerImpl.currentLocals();
            // Built anew on every run that reaches here; tapping the title block animates the
            // player swipe to its end.
            Callback openPlayer = () -> {
                playerSwipe.animateToEnd();
                return UnitValue.INSTANCE;
            };
            Modifier2 materialized = BitmapDecoder.materialize(composerImpl, Padding.fillMaxWidth(base, 1.0F));
            composerImpl.startReusableNode();
            // A fresh node is created on first insertion; otherwise the node already in the slot
            // table is reused, and only changed properties are sent below.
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
            // The title block opens the full player.
            composerImpl.startLayoutNode(Modifier2.clickable(Padding.fillMaxWidth(base, 1.0F), true, "Open player", openPlayer));
            Text.text((String) titleParts.first, TextStyles.title, null, Color2.PRIMARY_TEXT, null, 1, composerImpl, 0, 0);
            // With no suffix found, no suffix line is drawn.
            String extraTitle = (String) titleParts.second;
            if (extraTitle != null) {
                // The two branches use different group keys, so the slot table tells them apart
                // when a suffix appears or vanishes.
                composerImpl.startReplaceGroup(-2015718594);
                Text.text(extraTitle, TextStyles.caption, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 0, 0);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceGroup(-2015578288);
                composerImpl.endGroup(false);
            }
            // Artist names are joined with a comma and a space, so two artists A and B give "A,
            // B"; with no artists the line is empty but still drawn.
            List<String> names = new ArrayList<>();
            for (Object artist : track.artists) {
                names.add(((Artist) artist).name);
            }
            Text.text(String.join(", ", names), TextStyles.body, null, Color2.SECONDARY_TEXT, null, 1, composerImpl, 0, 0);
            // Closes the clickable title block opened by startLayoutNode.
            composerImpl.endGroup(true);
            // Converts the seek position to a long before passing it to the controller.
            Function1 onSeek = ms -> {
                controller.seekTo(((Number) ms).longValue());
                return UnitValue.INSTANCE;
            };
            PlayerComponents.ProgressTimes(position, state.durationMs, state.playing, onSeek, null, state.status == PlayerState4.PLAYING,
                    base, composerImpl, 0);
            boolean controllerChanged = composerImpl.changedInstance(controller);
            Object actions = composerImpl.rememberedValue();
            if (controllerChanged || actions == empty) {
                // PlaybackControls receives these by position, so the toggle, the two skips,
                // shuffle and the kind-12 controller action must keep this order.
                actions = new Callback[] {
                        () -> { controller.togglePlayback(); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new SkipAction((byte) 1)); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new SkipAction((byte) 0)); return UnitValue.INSTANCE; },
                        () -> { controller.runOrQueue(new QueueEdit(QueueEdit.SHUFFLE, 0, 0)); return UnitValue.INSTANCE; },
                        new ControllerAction(controller, (byte) 12),
                };
                composerImpl.updateRememberedValue(actions);
            }
            Callback[] onClick = (Callback[]) actions;
            // Pause is shown while playback is wanted, also while the item is still loading.
            PlayerComponents.PlaybackControls(state, state.playing, onClick[0], onClick[1], onClick[2], onClick[3], onClick[4], base,
                    composerImpl, 0);
            // Closes the column node started before the title block.
            composerImpl.endGroup(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // Set only when a scope exists; each rerun ORs in bit 1 through updateChangedFlags and
            // keeps the captured state and swipe.
            restartScope.updateBlock = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, flags) -> {
                compose(state, playerSwipe, (UiComposer) c, VoiceFilter.updateChangedFlags(changed | 1));
                return UnitValue.INSTANCE;
            };
        }
    }
}
