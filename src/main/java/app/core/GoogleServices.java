package app.core;

import app.aether.AetherApp;

import kotlin.coroutines.Continuation;

/**
 * The application's recorder (kind 1): a played track is recorded in the library's play history, unless
 * Listening History is off in the settings (as for a tapped track, RecordTapTask).
 */
public final class GoogleServices implements Recorder {
    public final AetherApp app;
    public final byte kind;

    public GoogleServices(AetherApp app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public Object record(Track track, Continuation<? super Object> continuation) {
        AppContainer container = app.getContainer();
        if (!(Boolean) container.mediaStore.historyTrackingFlow.state.getValue()) {
            return kotlin.Unit.INSTANCE;
        }
        return container.trackDao.recordPlay(track, continuation);
    }
}
