/*
 * Builds a MediaSession together with its callback and controller objects, and holds public
 * mutable playback fields (state, metadata, queue, rating type and repeat mode) alongside them;
 * the lock, callback list and extras are fixed per holder.
 */
package app.core;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import java.util.List;

public class MediaSessionHolder {
    public final SessionCallbackImpl sessionCallback;
    public final RemoteCallbackList callbacks;
    public final Object lock;
    public final MediaSession session;
    public final MediaControllerImpl controller;
    public final Bundle extras;
    public ListenerRegistry mediaListener;
    public PlaybackStateInfo playbackState;
    public MetadataState metadataState;
    public List queue;
    public int ratingType;
    public int repeatMode;

    public MediaSessionHolder(Context context, String tag, Bundle bundle) {
        this.lock = new Object();
        this.callbacks = new RemoteCallbackList();
        // createSession is overridable and runs during construction, so a subclass override
        // executes before that subclass's own fields are initialized.
        MediaSession mediaSession = createSession(context, tag, bundle);
        this.session = mediaSession;
        this.sessionCallback = new SessionCallbackImpl(this);
        this.controller = new MediaControllerImpl(mediaSession.getSessionToken(), this.sessionCallback);
        this.extras = bundle;
        // Flag bits 1 and 2 are MediaSession's media-button and transport-control handling flags.
        this.session.setFlags(3);
    }

    public MediaSession createSession(Context context, String tag, Bundle bundle) {
        return new MediaSession(context, tag, bundle);
    }
}
