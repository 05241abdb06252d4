package app.core;

import android.net.Uri;
import android.util.SparseIntArray;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The fields are untyped and each method casts them to what it needs. For example, slots is a Uri
 * in build but a SparseIntArray in rebuildIndex and reset.
 */
public final class MediaQueueBuilder {
    public Object lruCache;
    public Object pendingList;
    public Object castSession;
    public long pendingDelayMs;
    public Object slots;
    public Object mediaId;

    public MediaQueueBuilder() {
        this.lruCache = new DataSourceFactory();
        this.pendingList = new DrmConfig();
        this.history = Collections.EMPTY_LIST;
        ListCursor emptyCursor = DefaultTag.EMPTY_CURSOR;
        this.handler = AudioFormat2.DEFAULT;
        this.pendingBuilder = new LoadErrorPolicy();
        this.listeners = SourceConfig.DEFAULT;
        // pendingDelayMs starts at Long.MIN_VALUE + 1.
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
        DrmConfig drmConfig = (DrmConfig) this.pendingList;
        // A license URI requires a scheme UUID, otherwise checkState fails. Having neither one
        // passes.
        AssertUtils.checkState(drmConfig.licenseUri == null || drmConfig.schemeUuid != null);
        Uri uri = (Uri) this.slots;
        // Without a Uri, no MediaSourceRequest is built and the item carries null for it.
        if (uri != null) {
            String str = (String) this.castSession;
            DrmConfig drmConfig2 = (DrmConfig) this.pendingList;
            mediaSourceRequest = new MediaSourceRequest(uri, str, drmConfig2.schemeUuid != null ? new DrmHandler(drmConfig2) : null, (AdsSettings) this.pendingRunnable, (List) this.history, (String) this.queueItems, (DefaultTag) this.handler, this.pendingDelayMs);
        } else {
            mediaSourceRequest = null;
        }
        Object defaultItem = MediaItem2.EMPTY;
        String str2 = (String) this.mediaId;
        // A null mediaId becomes "", so the built item's id is never null.
        if (str2 == null) {
            str2 = "";
        }
        DataSourceFactory dataSourceFactory = (DataSourceFactory) this.lruCache;
        dataSourceFactory.getClass();
        ExtractorFactory extractorFactory = new ExtractorFactory(dataSourceFactory);
        LoadErrorPolicy loadErrorPolicy = (LoadErrorPolicy) this.pendingBuilder;
        loadErrorPolicy.getClass();
        o14 liveConfig = new o14(loadErrorPolicy);
        t24 metadata = (t24) this.pendingResult;
        if (metadata == null) {
            metadata = t24.M;
        }
        return new MediaItem2(str2, extractorFactory, mediaSourceRequest, liveConfig, metadata, (SourceConfig) this.listeners);
    }

    /**
     * Maps each queue item id to its position. For example, items [7, 3] give 7→0 and 3→1. A
     * repeated id keeps its last index.
     */
    public final void rebuildIndex() {
        SparseIntArray sparseIntArray = (SparseIntArray) this.slots;
        sparseIntArray.clear();
        for (int i = 0; i < ((ArrayList) this.queueItems).size(); i++) {
            sparseIntArray.put(((Integer) ((ArrayList) this.queueItems).get(i)).intValue(), i);
        }
    }

    /**
     * Main thread only. Returns at once when pendingDelayMs is 0 or pendingBuilder already holds a
     * request.
     */
    public final void requestStatusUpdate() {
        CloseUtil.checkOnMainThread();
        if (this.pendingDelayMs == 0) {
            return;
        }
        BasePendingResult basePendingResult = (BasePendingResult) this.pendingBuilder;
        if (basePendingResult != null) {
            return;
        }
        if (basePendingResult != null) {
            basePendingResult.b();
            this.pendingBuilder = null;
        }
        BasePendingResult basePendingResult2 = (BasePendingResult) this.pendingResult;
        if (basePendingResult2 != null) {
            basePendingResult2.b();
            this.pendingResult = null;
        }
        um5 client = (um5) this.castSession;
        client.getClass();
        CloseUtil.checkOnMainThread();
        BasePendingResult result;
        // When s() is false, um5.r() supplies the result instead of a StatusRequest. Either way,
        // the result is stored in pendingBuilder and gets the ResultHandler.
        if (!client.s()) {
            result = um5.r();
        } else {
            StatusRequest request = new StatusRequest(client, (byte) 2);
            um5.t(request);
            result = request;
        }
        this.pendingBuilder = result;
        result.g(new ResultHandler(this, (byte) 1));
    }

    public final void reset() {
        // This runs before any clearing, so a non-empty listener set throws and leaves all state
        // untouched.
        assertNoPending();
        ((ArrayList) this.queueItems).clear();
        ((SparseIntArray) this.slots).clear();
        ((ItemCache) this.lruCache).evictAll();
        ((ArrayList) this.pendingList).clear();
        ((CallbackHandler) this.handler).removeCallbacks((PendingTask) this.pendingRunnable);
        ((ArrayDeque) this.history).clear();
        // Each non-null pending result is passed to b() and then dropped, so none is handled
        // twice.
        BasePendingResult basePendingResult = (BasePendingResult) this.pendingBuilder;
        if (basePendingResult != null) {
            basePendingResult.b();
            this.pendingBuilder = null;
        }
        BasePendingResult basePendingResult2 = (BasePendingResult) this.pendingResult;
        if (basePendingResult2 != null) {
            basePendingResult2.b();
            this.pendingResult = null;
        }
        assertNoHandlers();
        assertNoHistory();
    }

    public final void setUri(String str) {
        // A null string clears the Uri instead of parsing.
        this.slots = str == null ? null : Uri.parse(str);
    }

    /**
     * Leaves every field null and pendingDelayMs at 0, so requestStatusUpdate returns at once.
     */
    public MediaQueueBuilder(int i) {
    }

    /**
     * This and the three methods below pass only on an empty listener set. A null first element
     * throws NullPointerException, and any other element throws ClassCastException.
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
     * 1, idleReason 2 needs mediaInfo.b == 2, and reasons 1 and 3 need a non-zero activeItemId;
     * anything else gives 0.
     */
    public final long getPosition() {
        CastStatus status = ((um5) this.castSession).d();
        if (status == null) {
            return 0L;
        }
        MediaInfo mediaInfo = status.mediaInfo;
        int i = mediaInfo == null ? -1 : mediaInfo.b;
        int i2 = status.playerState;
        int i3 = status.idleReason;
        int i4 = status.activeItemId;
        if (i2 != 1) {
            return status.streamPosition;
        }
        if (i3 != 1) {
            if (i3 == 2) {
                return i == 2 ? status.streamPosition : 0L;
            }
            if (i3 != 3) {
                return 0L;
            }
        }
        return i4 != 0 ? status.streamPosition : 0L;
    }
}
