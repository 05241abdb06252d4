/*
 * Keeps one set of untyped fields that serve two roles, chosen by the constructor. The no-argument
 * constructor fills them with builder defaults, and build() casts these into a MediaItem2,
 * together with the URI from setUri and the request and DRM settings. The int constructor assigns
 * nothing. After it, rebuildIndex, reset, requestStatusUpdate and getPosition cast the same fields
 * to queue, index, cache, handler and cast-client types, so the fields must hold such values
 * before those methods run. reset clears every container and cancels both stored pending results,
 * and the assert methods guard it before and after.
 */
package app.core;

import android.net.Uri;
import android.os.Handler;
import android.util.LruCache;
import android.util.SparseIntArray;

import androidx.media3.common.MediaMetadata;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MediaQueueBuilder {
    public Object lruCache;
    public Object pendingList;
    public Object castSession;
    public long pendingDelayMs;
    public Object slots;
    public Object mediaId;

    /**
     * build() reads the fields left null here (slots, castSession, mediaId, pendingRunnable,
     * queueItems, pendingResult) as optional values.
     */
    public MediaQueueBuilder() {
        this.lruCache = new ClippingBuilder();
        this.pendingList = new DrmBuilder();
        this.history = Collections.EMPTY_LIST;
        IndexedSource emptyCursor = DefaultTag.EMPTY_ITERATOR;
        this.handler = AudioFormat2.EMPTY;
        this.pendingBuilder = new LoadErrorPolicy();
        this.listeners = SourceConfig.DEFAULT;
        // Long.MIN_VALUE + 1; build() passes it unchanged into the MediaSourceRequest.
        this.pendingDelayMs = -9223372036854775807L;
    }

    public Object handler;
    public Object history;
    public Object listeners;
    public Object pendingBuilder;
    public Object pendingResult;
    public Object pendingRunnable;
    public Serializable queueItems;

    public final MediaItem2 build() {
        MediaSourceRequest mediaSourceRequest;
        DrmBuilder drmConfig = (DrmBuilder) this.pendingList;
        // A license URI is accepted only together with a scheme UUID: a licenseUri with a null
        // schemeUuid fails this state check before anything is built.
        AssertUtils.checkState(drmConfig.licenseUri == null || drmConfig.schemeUuid != null);
        Uri uri = (Uri) this.slots;
        // With no URI, whether setUri was never called or was called with null, the item carries
        // no MediaSourceRequest, so the DRM, ads, history and delay settings are dropped.
        if (uri != null) {
            String str = (String) this.castSession;
            DrmBuilder drmConfig2 = (DrmBuilder) this.pendingList;
            // The DRM handler is attached only when a scheme UUID is present; otherwise null is
            // passed.
            mediaSourceRequest = new MediaSourceRequest(uri, str, drmConfig2.schemeUuid != null ? new DrmHandler(drmConfig2) : null, (AdsSettings) this.pendingRunnable, (List) this.history, (String) this.queueItems, (DefaultTag) this.handler, this.pendingDelayMs);
        } else {
            mediaSourceRequest = null;
        }
        Object defaultItem = MediaItem2.EMPTY;
        String str2 = (String) this.mediaId;
        // A missing media id becomes the empty string.
        if (str2 == null) {
            str2 = "";
        }
        ClippingBuilder dataSourceFactory = (ClippingBuilder) this.lruCache;
        // Here and at the load error policy below, getClass() acts as a null check: a null field
        // throws NullPointerException at this point.
        dataSourceFactory.getClass();
        ExtractorFactory extractorFactory = new ExtractorFactory(dataSourceFactory);
        LoadErrorPolicy loadErrorPolicy = (LoadErrorPolicy) this.pendingBuilder;
        loadErrorPolicy.getClass();
        o14 liveConfig = new o14(loadErrorPolicy);
        MediaMetadata metadata = (MediaMetadata) this.pendingResult;
        if (metadata == null) {
            metadata = MediaMetadata.EMPTY;
        }
        return new MediaItem2(str2, extractorFactory, mediaSourceRequest, liveConfig, metadata, (SourceConfig) this.listeners);
    }

    /**
     * Maps each queue item id to its position. For example, queueItems [7, 3] gives 7 to 0 and 3
     * to 1. Clearing first drops ids that are no longer queued, and a repeated id keeps its last
     * index because put overwrites.
     */
    public final void rebuildIndex() {
        SparseIntArray sparseIntArray = (SparseIntArray) this.slots;
        sparseIntArray.clear();
        for (int i = 0; i < ((ArrayList) this.queueItems).size(); i++) {
            sparseIntArray.put(((Integer) ((ArrayList) this.queueItems).get(i)).intValue(), i);
        }
    }

    public final void requestStatusUpdate() {
        AppUtils4.checkOnMainThread();
        // A pendingDelayMs of 0 skips the request entirely.
        if (this.pendingDelayMs == 0) {
            return;
        }
        // While a status request is still stored in pendingBuilder, no second one is sent, so at
        // most one is outstanding.
        BasePendingResult basePendingResult = (BasePendingResult) this.pendingBuilder;
        if (basePendingResult != null) {
            return;
        }
        if (basePendingResult != null) {
            basePendingResult.cancel();
            this.pendingBuilder = null;
        }
        // Any outstanding pendingResult is cancelled and dropped before the new request is made.
        BasePendingResult basePendingResult2 = (BasePendingResult) this.pendingResult;
        if (basePendingResult2 != null) {
            basePendingResult2.cancel();
            this.pendingResult = null;
        }
        RemoteMediaClient client = (RemoteMediaClient) this.castSession;
        client.getClass();
        // Without a session the client answers a failed result, else it sends a status request; either way the
        // result is stored in pendingBuilder and gets the ResultHandler.
        BasePendingResult result = (BasePendingResult) client.requestStatus();
        this.pendingBuilder = result;
        result.setResultCallback(new ResultHandler(this, (byte) 1));
    }

    public final void reset() {
        // Runs before anything is cleared, so a non-empty listeners set aborts reset with every
        // container untouched.
        assertNoPending();
        ((ArrayList) this.queueItems).clear();
        ((SparseIntArray) this.slots).clear();
        ((LruCache) this.lruCache).evictAll();
        ((ArrayList) this.pendingList).clear();
        ((Handler) this.handler).removeCallbacks((Runnable) this.pendingRunnable);
        ((ArrayDeque) this.history).clear();
        // Both stored results are cancelled and set to null, so a later requestStatusUpdate is not
        // held back by a stale pendingBuilder.
        BasePendingResult basePendingResult = (BasePendingResult) this.pendingBuilder;
        if (basePendingResult != null) {
            basePendingResult.cancel();
            this.pendingBuilder = null;
        }
        BasePendingResult basePendingResult2 = (BasePendingResult) this.pendingResult;
        if (basePendingResult2 != null) {
            basePendingResult2.cancel();
            this.pendingResult = null;
        }
        // The same emptiness checks run again after clearing.
        assertNoHandlers();
        assertNoHistory();
    }

    public final void setUri(String str) {
        // A null string clears the URI; any other string is parsed with Uri.parse.
        this.slots = str == null ? null : Uri.parse(str);
    }

    /**
     * Assigns no field, leaving every Object field null and pendingDelayMs 0, so
     * requestStatusUpdate returns at once until pendingDelayMs is changed.
     */
    public MediaQueueBuilder(int i) {
    }

    /**
     * Passes only when the listeners set is empty. A null first element throws
     * NullPointerException through throw null, and any other element throws ClassCastException.
     * The set's monitor is held during the check.
     */
    public final void assertNoPending() {
        Set set = (Set) this.listeners;
        synchronized (set) {
            Iterator it2 = set.iterator();
            if (it2.hasNext()) {
                if (it2.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * Same check as assertNoPending; reset runs it last.
     */
    public final void assertNoHistory() {
        Set set = (Set) this.listeners;
        synchronized (set) {
            Iterator it2 = set.iterator();
            if (it2.hasNext()) {
                if (it2.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * Same check as assertNoPending; reset runs it right after cancelling the pending results.
     */
    public final void assertNoHandlers() {
        Set set = (Set) this.listeners;
        synchronized (set) {
            Iterator it2 = set.iterator();
            if (it2.hasNext()) {
                if (it2.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    public final void assertNoCallbacks() {
        Set set = (Set) this.listeners;
        synchronized (set) {
            Iterator it2 = set.iterator();
            if (it2.hasNext()) {
                if (it2.next() == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
        }
    }

    /**
     * A missing status gives 0. Outside player state 1, the stream position is returned. In state
     * 1, idleReason 2 needs a live stream (type 2), and reasons 1 and 3 need an item loading;
     * anything else gives 0.
     */
    public final long getPosition() {
        MediaStatus status = ((RemoteMediaClient) this.castSession).getMediaStatus();
        if (status == null) {
            return 0L;
        }
        MediaInfo mediaInfo = status.getMediaInfo();
        // Without MediaInfo the stream type is -1, so idle reason 2 then yields 0.
        int i = mediaInfo == null ? -1 : mediaInfo.getStreamType();
        int i2 = status.getPlayerState();
        int i3 = status.getIdleReason();
        int i4 = status.getLoadingItemId();
        if (i2 != 1) {
            return status.getStreamPosition();
        }
        if (i3 != 1) {
            if (i3 == 2) {
                return i == 2 ? status.getStreamPosition() : 0L;
            }
            if (i3 != 3) {
                return 0L;
            }
        }
        // For example, state 1 with idle reason 3 and loading id 5 returns the stream position,
        // while loading id 0 returns 0.
        return i4 != 0 ? status.getStreamPosition() : 0L;
    }
}
