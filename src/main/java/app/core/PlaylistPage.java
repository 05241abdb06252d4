package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

/**
 * A source playlist's page (LibraryScreens.Playlist for an id that is not the library's "local:"): the
 * ReportPage list in a lazy column. The playlist is asked of the source (MediaSource.getPlaylist, again on Try Again):
 * Absent while it loads, Present once loaded, else the failure's UserMessage, under which ReportPage lists the songs
 * kept of the playlist's snapshot (PlaylistSnapshotStore). Its order control flips the songs' order. A long playlist
 * stops at its first page: its footer's "Load Remaining Songs" loads the rest (PageLoadTask.remaining). No file shows
 * who sets the page's filter, selection or labels, so those stay off.
 */
final class PlaylistPage {
    private PlaylistPage() {
    }

    static void show(ComposerImpl impl, ChartController chart, String playlistId) {
        AppContainer container = chart.getContext();
        MediaSource source = container.dataSources.getMainSource();
        PageParts.Load load = PageParts.Load.remember(impl);
        boolean loaderChanged = impl.changed(playlistId) | impl.changedInstance(source);
        load.launch(impl, "playlist:" + playlistId, loaderChanged, () -> PageLoadTask.playlist(playlistId, source, load.answer));
        Object held = impl.rememberedValue();
        if (held == UiComposerDefaults.EMPTY) {
            // labels, row limit, filter shown, filter text, compact, header actions' state, stopped, load requests, reversed
            held = new Object[] {StateFactory.mutableStateOf(Collections.emptyMap()), new IntStateHolder(Integer.MAX_VALUE),
                    StateFactory.mutableStateOf(false), StateFactory.mutableStateOf(""), StateFactory.mutableStateOf(false),
                    StateFactory.mutableStateOf(null), StateFactory.mutableStateOf(true), new IntStateHolder(0),
                    StateFactory.mutableStateOf(false)};
            impl.updateRememberedValue(held);
        }
        Object[] states = (Object[]) held;
        ObservedState snapshots = BaseState.collectAsState(container.playlistSnapshots.stateView, impl);
        ObservedState kept = BaseState.collectAsState(container.downloadManager.downloadState, impl);
        ObservedState player = BaseState.collectAsState(container.playerController.state, impl);
        LaunchScope scope = (LaunchScope) MathUtils.rememberCoroutineScope(impl);
        Object answer = load.answer.getValue();
        MetadataSource page;
        List tracks = Collections.emptyList();
        if (answer == null) {
            page = Absent.instance;
        } else if (answer instanceof ErrorResult) {
            page = ErrorMessages.toErrorMessage(((ErrorResult) answer).error);
        } else {
            PlaylistData data = (PlaylistData) ((Success) answer).value;
            page = new Present(data);
            tracks = data.tracks;
        }
        // The songs loaded so far and the token of the rest, afresh for each answer; the footer's presses load the rest.
        boolean answerChanged = impl.changed(answer);
        Object more = impl.rememberedValue();
        if (answerChanged || more == UiComposerDefaults.EMPTY) {
            more = new SettableValue[] {(SettableValue) StateFactory.mutableStateOf(tracks), (SettableValue) StateFactory.mutableStateOf(
                    page instanceof Present ? ((PlaylistData) ((Present) page).value).continuation : null)};
            impl.updateRememberedValue(more);
        }
        SettableValue songs = ((SettableValue[]) more)[0];
        SettableValue next = ((SettableValue[]) more)[1];
        NumberStateValue asked = (NumberStateValue) states[7];
        MathUtils.launchedEffectPair(more, asked.getValue(), PageLoadTask.remaining(asked.getIntValue(), container.sync, source, songs,
                next, (SettableValue) states[6]), impl);
        tracks = (List) songs.getValue();
        SettableValue reversed = (SettableValue) states[8];
        if ((Boolean) reversed.getValue()) {
            tracks = new ArrayList(tracks);
            Collections.reverse(tracks);
        }
        ControlsListener flip = () -> {
            reversed.setValue(!(Boolean) reversed.getValue());
            return Unit.INSTANCE;
        };
        Callback retry = () -> {
            load.attempt.setValue((Integer) load.attempt.getValue() + 1);
            return Unit.INSTANCE;
        };
        ReportPage list = new ReportPage(page, null, false, playlistId, (NumberStateValue) states[1], tracks, (String) next.getValue(), tracks, false,
                (MutableStateValue) snapshots, (MutableStateValue) kept, retry, (MutableStateValue) player, container.playerController,
                (MutableStateValue) states[0], new HashSet(), tracks, (MutableStateValue) states[2], (MutableStateValue) states[3],
                (MutableStateValue) states[4], scope, false, false, container, (MutableStateValue) states[5], source, flip,
                (MutableStateValue) states[6], (NumberStateValue) states[7]);
        EffectHelper.lazyColumn(Padding.FILL_MAX_SIZE, null, null, null, null, null, false, null, list, impl, 0, 0);
    }
}
