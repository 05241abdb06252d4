package app.core;

import android.net.Uri;

import app.aether.AetherApp;

/**
 * The kept (offline) copies of tracks, as the app asks for them (AetherApp.keptFile): the download manager's store,
 * MediaStoreHelper, which records the copy of each kept song in the phone's collection (kept-files.json).
 */
public final class KeptFiles {
    public final AetherApp app;

    public KeptFiles(AetherApp app) {
        this.app = app;
    }

    /** The uri of the kept copy of the track, or null when none is kept. */
    public Uri uriFor(TrackId id) {
        return this.app.getContainer().downloadManager.repository.findUri(id.getValue());
    }
}
