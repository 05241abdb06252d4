// Stand-in for androidx.media3.exoplayer.ExoPlayer (Media3): keeps the queue, the current item and a position
// that advances with the clock at the set speed while playing; loads each item's URI through its MediaSource
// (so the data-source chain resolves, caches and fetches), moves on at an item's end by repeat and shuffle,
// and tells its listeners; the audio format is the one the stream's header names. Decoding and audio output are a
// device and are not rebuilt.
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A class here; in Media3 ExoPlayer is an interface, and its Builder returns an internal
 * implementation.
 */
public class ExoPlayer implements Player {
    private final Looper looper;
    private final Handler handler;
    private final MediaSource.Factory sourceFactory;
    private final ExecutorService loader;
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final List<MediaItem> items = new ArrayList<>();
    private final List<MediaSource> sources = new ArrayList<>();
    private final Random random = new Random();
    private int[] shuffleOrder = new int[0];

    private int index;
    private long basePositionMs;
    private long baseRealtimeMs;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean prepared;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean shuffle;
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private float volume = 1f;
    private PlaybackException error;
    private long loadedDurationMs = C.TIME_UNSET;
    private Format audioFormat;
    private long bufferedFraction1000;
    private volatile int loadGeneration;
    private MediaSource loading;
    private boolean released;
    private AudioAttributes audioAttributes;
    private boolean handleAudioFocus;
    private boolean handleAudioBecomingNoisy;
    private final Runnable endCheck = this::onItemEnd;
    private final AudioManager audioManager;

    protected ExoPlayer(Builder builder) {
        this.looper = builder.looper != null ? builder.looper : (Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        this.handler = new Handler(looper);
        this.sourceFactory = builder.mediaSourceFactory != null ? builder.mediaSourceFactory : new DefaultMediaSourceFactory(builder.context);
        this.loader = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "ExoPlayer:Loader");
            t.setDaemon(true);
            return t;
        });
        this.audioAttributes = builder.audioAttributes;
        this.handleAudioFocus = builder.handleAudioFocus;
        this.handleAudioBecomingNoisy = builder.handleAudioBecomingNoisy;
        this.audioManager = builder.context.getSystemService(AudioManager.class);
    }

    public static final class Builder {
        final Context context;
        final RenderersFactory renderersFactory;
        MediaSource.Factory mediaSourceFactory;
        LoadControl loadControl;
        AudioAttributes audioAttributes = AudioAttributes.DEFAULT;
        boolean handleAudioFocus;
        boolean handleAudioBecomingNoisy;
        int priority;
        int wakeMode;
        Looper looper;
        boolean built;

        public Builder(Context context) {
            this(context, (RenderersFactory) null);
        }

        public Builder(Context context, RenderersFactory renderersFactory) {
            this.context = context;
            this.renderersFactory = renderersFactory;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory factory) { mediaSourceFactory = factory; return this; }
        /**
         * Kept but never read here; Media3's player asks the load control when to buffer and when
         * playback may start.
         */
        public Builder setLoadControl(LoadControl loadControl) { this.loadControl = loadControl; return this; }
        public Builder setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
            this.audioAttributes = attributes;
            this.handleAudioFocus = handleAudioFocus;
            return this;
        }
        public Builder setHandleAudioBecomingNoisy(boolean handle) { handleAudioBecomingNoisy = handle; return this; }
        public Builder setPriority(int priority) { this.priority = priority; return this; }
        /**
         * Never read here; Media3 holds a wake lock, and in network mode also a Wi-Fi lock, while
         * this mode applies.
         */
        public Builder setWakeMode(int wakeMode) { this.wakeMode = wakeMode; return this; }
        public Builder setLooper(Looper looper) { this.looper = looper; return this; }

        // Raw-named settings the service makes before build() (q, b(), c(), d(), e()); nothing in the code shows
        // what they change, so the stand-in player built here is the same with or without them.
        public boolean q;
        public Builder b() { return this; }
        public Builder c() { return this; }
        public Builder d() { return this; }
        public Builder e() { return this; }

        public ExoPlayer build() {
            if (built) throw new IllegalStateException("build() already called");
            built = true;
            return new ExoPlayer(this);
        }
    }

    // ---- queue ----

    private void rebuildShuffle() {
        int n = items.size();
        int[] order = new int[n];
        for (int i = 0; i < n; i++) order[i] = i;
        for (int i = n - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = order[i];
            order[i] = order[j];
            order[j] = t;
        }
        // The current item plays first in the shuffled order, so turning shuffle on doesn't jump.
        if (n > 0 && index < n) {
            for (int i = 0; i < n; i++) {
                if (order[i] == index) {
                    order[i] = order[0];
                    order[0] = index;
                    break;
                }
            }
        }
        shuffleOrder = order;
    }

    private void queueChanged(MediaItem before) {
        // A fresh random order is drawn on each list change; Media3's default shuffle order keeps
        // the existing order and slots new items into random places.
        rebuildShuffle();
        Timeline timeline = getCurrentTimeline();
        for (Listener l : listeners) l.onTimelineChanged(timeline, TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED);
        MediaItem now = getCurrentMediaItem();
        if (now != before) {
            for (Listener l : listeners) l.onMediaItemTransition(now, MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED);
        }
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems) {
        setMediaItems(mediaItems, 0, 0);
    }

    @Override
    public void setMediaItems(List<MediaItem> mediaItems, int startIndex, long startPositionMs) {
        MediaItem before = getCurrentMediaItem();
        items.clear();
        sources.clear();
        for (MediaItem item : mediaItems) {
            items.add(item);
            sources.add(null);
        }
        index = items.isEmpty() ? 0 : Math.max(0, Math.min(startIndex == C.INDEX_UNSET ? 0 : startIndex, items.size() - 1));
        startItem(startPositionMs == C.TIME_UNSET ? 0 : startPositionMs);
        queueChanged(before);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem), 0, 0);
    }

    public void setMediaSource(MediaSource mediaSource) {
        setMediaSource(mediaSource, 0);
    }

    public void setMediaSource(MediaSource mediaSource, long startPositionMs) {
        MediaItem before = getCurrentMediaItem();
        items.clear();
        sources.clear();
        items.add(mediaSource.getMediaItem());
        sources.add(mediaSource);
        index = 0;
        startItem(startPositionMs);
        queueChanged(before);
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        addMediaItems(items.size(), Collections.singletonList(mediaItem));
    }

    @Override
    public void addMediaItems(List<MediaItem> mediaItems) {
        addMediaItems(items.size(), mediaItems);
    }

    @Override
    public void addMediaItems(int at, List<MediaItem> mediaItems) {
        MediaItem before = getCurrentMediaItem();
        boolean wasEmpty = items.isEmpty();
        at = Math.max(0, Math.min(at, items.size()));
        for (int i = 0; i < mediaItems.size(); i++) {
            items.add(at + i, mediaItems.get(i));
            sources.add(at + i, null);
        }
        if (!wasEmpty && at <= index) index += mediaItems.size();
        if (wasEmpty && !items.isEmpty()) startItem(0);
        queueChanged(before);
    }

    @Override
    public void moveMediaItem(int from, int to) {
        if (from < 0 || from >= items.size()) return;
        to = Math.max(0, Math.min(to, items.size() - 1));
        MediaItem before = getCurrentMediaItem();
        items.add(to, items.remove(from));
        sources.add(to, sources.remove(from));
        if (index == from) index = to;
        else if (from < index && to >= index) index--;
        else if (from > index && to <= index) index++;
        queueChanged(before);
    }

    @Override
    public void replaceMediaItem(int at, MediaItem mediaItem) {
        if (at < 0 || at >= items.size()) return;
        MediaItem before = getCurrentMediaItem();
        items.set(at, mediaItem);
        sources.set(at, null);
        if (at == index) startItem(getCurrentPosition());
        queueChanged(before);
    }

    @Override
    public void removeMediaItem(int at) {
        if (at < 0 || at >= items.size()) return;
        MediaItem before = getCurrentMediaItem();
        items.remove(at);
        sources.remove(at);
        if (at < index) {
            index--;
        } else if (at == index) {
            if (index >= items.size()) index = Math.max(0, items.size() - 1);
            startItem(0);
        }
        // Reaches STATE_ENDED even from STATE_IDLE; Media3 leaves an idle player idle when its
        // list becomes empty.
        if (items.isEmpty()) setState(STATE_ENDED);
        queueChanged(before);
    }

    @Override
    public void clearMediaItems() {
        MediaItem before = getCurrentMediaItem();
        items.clear();
        sources.clear();
        index = 0;
        cancelLoad();
        basePositionMs = 0;
        if (state != STATE_IDLE) setState(STATE_ENDED);
        queueChanged(before);
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public MediaItem getMediaItemAt(int at) {
        return items.get(at);
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    @Override
    public int getCurrentMediaItemIndex() {
        return items.isEmpty() ? 0 : index;
    }

    @Override
    public Timeline getCurrentTimeline() {
        if (shuffleOrder.length != items.size()) rebuildShuffle();
        return new Timeline(shuffleOrder.clone());
    }

    @Override
    public int getNextMediaItemIndex() {
        return getCurrentTimeline().getNextWindowIndex(index, repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_OFF : repeatMode, shuffle);
    }

    @Override
    public int getPreviousMediaItemIndex() {
        return getCurrentTimeline().getPreviousWindowIndex(index, repeatMode == REPEAT_MODE_ONE ? REPEAT_MODE_OFF : repeatMode, shuffle);
    }

    @Override
    public boolean hasNextMediaItem() {
        return getNextMediaItemIndex() != C.INDEX_UNSET;
    }

    @Override
    public boolean hasPreviousMediaItem() {
        return getPreviousMediaItemIndex() != C.INDEX_UNSET;
    }

    // ---- loading ----

    /** Makes the current item start at positionMs, loading it when the player is prepared. */
    private void startItem(long positionMs) {
        cancelLoad();
        error = null;
        basePositionMs = Math.max(0, positionMs);
        baseRealtimeMs = SystemClock.elapsedRealtime();
        loadedDurationMs = C.TIME_UNSET;
        audioFormat = null;
        bufferedFraction1000 = 0;
        if (prepared && !items.isEmpty()) {
            load();
        }
        scheduleEndCheck();
    }

    private void cancelLoad() {
        loadGeneration++;
        MediaSource running = loading;
        loading = null;
        if (running != null) running.cancelLoad();
    }

    private void load() {
        MediaSource source = sources.get(index);
        if (source == null) {
            source = sourceFactory.createMediaSource(items.get(index));
            sources.set(index, source);
        }
        final MediaSource toLoad = source;
        final int generation = ++loadGeneration;
        loading = toLoad;
        setState(STATE_BUFFERING);
        loader.execute(() -> {
            if (generation != loadGeneration) return;
            try {
                toLoad.load(new MediaSource.LoadListener() {
                    @Override
                    public void onStarted() {
                        handler.post(() -> {
                            if (generation != loadGeneration || released) return;
                            baseRealtimeMs = SystemClock.elapsedRealtime();
                            setState(STATE_READY);
                        });
                    }

                    @Override
                    public void onFormat(Format format) {
                        handler.post(() -> {
                            if (generation == loadGeneration && !released) audioFormat = format;
                        });
                    }

                    @Override
                    public void onDuration(long durationMs) {
                        handler.post(() -> {
                            if (generation == loadGeneration && !released) loadedDurationMs = durationMs;
                        });
                    }

                    @Override
                    public void onProgress(long bytesLoaded, long bytesTotal) {
                        if (bytesTotal > 0) {
                            final long fraction = bytesLoaded * 1000 / bytesTotal;
                            handler.post(() -> {
                                if (generation == loadGeneration) bufferedFraction1000 = fraction;
                            });
                        }
                    }
                });
                handler.post(() -> {
                    if (generation != loadGeneration || released) return;
                    bufferedFraction1000 = 1000;
                    loading = null;
                });
            } catch (IOException e) {
                if (e instanceof InterruptedIOException) return;
                handler.post(() -> {
                    if (generation != loadGeneration || released) return;
                    loading = null;
                    fail(e);
                });
            } catch (RuntimeException e) {
                handler.post(() -> {
                    if (generation != loadGeneration || released) return;
                    loading = null;
                    fail(e);
                });
            }
        });
    }

    private void fail(Exception e) {
        basePositionMs = getCurrentPosition();
        int code;
        if (e instanceof HttpDataSource.InvalidResponseCodeException) code = PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS;
        else if (e instanceof HttpDataSource.HttpDataSourceException) code = PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED;
        else if (e instanceof FileNotFoundException) code = PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND;
        else if (e instanceof IOException) code = PlaybackException.ERROR_CODE_IO_UNSPECIFIED;
        else code = PlaybackException.ERROR_CODE_UNSPECIFIED;
        boolean wasPlaying = isPlaying();
        error = new PlaybackException(e.getMessage(), e, code);
        prepared = false;
        setState(STATE_IDLE);
        if (wasPlaying) notifyIsPlaying();
        for (Listener l : listeners) l.onPlayerErrorChanged(error);
        for (Listener l : listeners) l.onPlayerError(error);
    }

    // ---- transport ----

    @Override
    public void prepare() {
        if (items.isEmpty()) {
            prepared = true;
            setState(STATE_ENDED);
            return;
        }
        if (prepared && error == null && state != STATE_IDLE) return;
        PlaybackException had = error;
        error = null;
        prepared = true;
        if (had != null) for (Listener l : listeners) l.onPlayerErrorChanged(null);
        basePositionMs = Math.min(getCurrentPosition(), Math.max(0, durationOrMax()));
        baseRealtimeMs = SystemClock.elapsedRealtime();
        load();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public void stop() {
        basePositionMs = getCurrentPosition();
        cancelLoad();
        prepared = false;
        boolean wasPlaying = isPlaying();
        setState(STATE_IDLE);
        if (wasPlaying) notifyIsPlaying();
    }

    @Override
    public void release() {
        if (released) return;
        stop();
        released = true;
        handler.removeCallbacksAndMessages(null);
        loader.shutdownNow();
        listeners.clear();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean value) {
        if (value == playWhenReady) return;
        boolean wasPlaying = isPlaying();
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        playWhenReady = value;
        for (Listener l : listeners) l.onPlayWhenReadyChanged(value, PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
        if (wasPlaying != isPlaying()) notifyIsPlaying();
        scheduleEndCheck();
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY && error == null;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public PlaybackException getPlayerError() {
        return error;
    }

    private void setState(int newState) {
        if (newState == state) return;
        boolean wasPlaying = isPlaying();
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        state = newState;
        // Listeners are called at once, one callback per change, and onEvents never fires; Media3
        // queues callbacks and follows each batch with onEvents.
        for (Listener l : listeners) l.onPlaybackStateChanged(newState);
        if (wasPlaying != isPlaying()) notifyIsPlaying();
        scheduleEndCheck();
    }

    private void notifyIsPlaying() {
        boolean playing = isPlaying();
        for (Listener l : listeners) l.onIsPlayingChanged(playing);
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(index, positionMs);
    }

    @Override
    public void seekTo(int mediaItemIndex, long positionMs) {
        if (items.isEmpty()) return;
        // A negative index is silently ignored here; Media3 throws IllegalArgumentException for it
        // and silently ignores only an index past the end of a non-empty list.
        if (mediaItemIndex < 0 || mediaItemIndex >= items.size()) return;
        long target = positionMs == C.TIME_UNSET ? 0 : Math.max(0, positionMs);
        if (mediaItemIndex != index) {
            index = mediaItemIndex;
            startItem(target);
            for (Listener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            MediaItem now = getCurrentMediaItem();
            for (Listener l : listeners) l.onMediaItemTransition(now, MEDIA_ITEM_TRANSITION_REASON_SEEK);
            return;
        }
        long duration = getDuration();
        basePositionMs = duration == C.TIME_UNSET ? target : Math.min(target, duration);
        baseRealtimeMs = SystemClock.elapsedRealtime();
        if (state == STATE_ENDED && prepared) setState(STATE_READY);
        for (Listener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
        scheduleEndCheck();
    }

    @Override
    public void seekToNextMediaItem() {
        int next = getNextMediaItemIndex();
        if (next != C.INDEX_UNSET) seekTo(next, 0);
    }

    @Override
    public void seekToPreviousMediaItem() {
        int previous = getPreviousMediaItemIndex();
        if (previous != C.INDEX_UNSET) seekTo(previous, 0);
    }

    @Override
    public void seekToNext() {
        seekToNextMediaItem();
    }

    /** Back to the item's start after its first 3 s, else to the item before. */
    @Override
    public void seekToPrevious() {
        if (hasPreviousMediaItem() && getCurrentPosition() <= 3_000) seekToPreviousMediaItem();
        else seekTo(0);
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setRepeatMode(int mode) {
        if (mode == repeatMode) return;
        repeatMode = mode;
        for (Listener l : listeners) l.onRepeatModeChanged(mode);
    }

    @Override
    public boolean getShuffleModeEnabled() {
        return shuffle;
    }

    @Override
    public void setShuffleModeEnabled(boolean enabled) {
        if (enabled == shuffle) return;
        shuffle = enabled;
        // Reshuffles whenever shuffle is turned on; Media3 only flips the flag and keeps the same
        // shuffle order across toggles.
        if (enabled) rebuildShuffle();
        for (Listener l : listeners) l.onShuffleModeEnabledChanged(enabled);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters value) {
        if (value == null) value = PlaybackParameters.DEFAULT;
        if (value.equals(parameters)) return;
        basePositionMs = getCurrentPosition();
        baseRealtimeMs = SystemClock.elapsedRealtime();
        parameters = value;
        for (Listener l : listeners) l.onPlaybackParametersChanged(value);
        scheduleEndCheck();
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        setPlaybackParameters(parameters.withSpeed(speed));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setVolume(float value) {
        float clamped = Math.max(0f, Math.min(1f, value));
        if (clamped == volume) return;
        volume = clamped;
        for (Listener l : listeners) l.onVolumeChanged(clamped);
    }

    /**
     * The app's volume fade applies its target here while the player is faded out: the output gain that the
     * volume set above is heard at (1 plays it as set). No audio is rendered in this stand-in, so it is kept.
     */
    public void applyTarget(float target) {
        verifyThread();
        outputGain = Math.max(0f, target);
    }

    private float outputGain = 1f;

    /**
     * Only stored here: no audio focus is requested and no onAudioAttributesChanged fires, whereas
     * Media3 requests focus when asked and reports the new attributes to listeners.
     */
    public void setAudioAttributes(AudioAttributes attributes, boolean handleAudioFocus) {
        this.audioAttributes = attributes;
        this.handleAudioFocus = handleAudioFocus;
    }

    public AudioAttributes getAudioAttributes() {
        return audioAttributes;
    }

    /**
     * Stored only; when this is set, Media3 pauses playback as the audio output becomes noisy,
     * such as when headphones are unplugged.
     */
    public void setHandleAudioBecomingNoisy(boolean handle) {
        this.handleAudioBecomingNoisy = handle;
    }

    /** The format the playing item's stream header named; null before it is read or when it names none. */
    public Format getAudioFormat() {
        return audioFormat;
    }

    /** The playing item's audio track, selected, once its format is known. */
    @Override
    public Tracks getCurrentTracks() {
        Format format = audioFormat;
        if (format == null) return Tracks.EMPTY;
        return new Tracks(Collections.singletonList(new Tracks.Group(C.TRACK_TYPE_AUDIO, new Format[] {format}, new boolean[] {true})));
    }

    // ---- position ----

    private long durationOrMax() {
        long d = getDuration();
        return d == C.TIME_UNSET ? Long.MAX_VALUE : d;
    }

    @Override
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isPlaying()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * parameters.speed);
        }
        return Math.min(position, durationOrMax());
    }

    @Override
    public long getBufferedPosition() {
        long duration = getDuration();
        if (duration == C.TIME_UNSET) return getCurrentPosition();
        return Math.max(getCurrentPosition(), duration * bufferedFraction1000 / 1000);
    }

    /** The item's duration from its metadata, else from its stream's header, or C.TIME_UNSET when neither says. */
    @Override
    public long getDuration() {
        MediaItem item = getCurrentMediaItem();
        if (item == null) return C.TIME_UNSET;
        // Media3 takes duration from the loaded timeline; here a metadata duration above zero wins
        // even over the one the stream names.
        Long fromMetadata = item.mediaMetadata.durationMs;
        if (fromMetadata != null && fromMetadata > 0) return fromMetadata;
        return loadedDurationMs;
    }

    @Override
    public MediaMetadata getMediaMetadata() {
        MediaItem item = getCurrentMediaItem();
        return item == null ? MediaMetadata.EMPTY : item.mediaMetadata;
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (!isPlaying()) return;
        long duration = getDuration();
        if (duration == C.TIME_UNSET) return;
        long left = duration - getCurrentPosition();
        long delay = Math.max(1, (long) Math.ceil(left / parameters.speed));
        handler.postDelayed(endCheck, delay);
    }

    private void onItemEnd() {
        if (!isPlaying()) return;
        long duration = getDuration();
        if (duration == C.TIME_UNSET) return;
        if (getCurrentPosition() < duration) {
            scheduleEndCheck();
            return;
        }
        if (repeatMode == REPEAT_MODE_ONE) {
            basePositionMs = 0;
            baseRealtimeMs = SystemClock.elapsedRealtime();
            for (Listener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION);
            for (Listener l : listeners) l.onMediaItemTransition(getCurrentMediaItem(), MEDIA_ITEM_TRANSITION_REASON_REPEAT);
            scheduleEndCheck();
            return;
        }
        int next = getCurrentTimeline().getNextWindowIndex(index, repeatMode, shuffle);
        if (next == C.INDEX_UNSET) {
            basePositionMs = duration;
            setState(STATE_ENDED);
            return;
        }
        index = next;
        startItem(0);
        for (Listener l : listeners) l.onPositionDiscontinuity(DISCONTINUITY_REASON_AUTO_TRANSITION);
        MediaItem now = getCurrentMediaItem();
        for (Listener l : listeners) l.onMediaItemTransition(now, MEDIA_ITEM_TRANSITION_REASON_AUTO);
    }

    // ---- listeners ----

    @Override
    public Looper getApplicationLooper() {
        return looper;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Throws unless called on the player's application thread. */
    public void verifyThread() {
        // None of this player's own methods but applyTarget call this; Media3's player runs the
        // same check on each of its public calls.
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    // One period per item and no ads, so content figures are the item's own.
    @Override
    public long getContentPosition() {
        return getCurrentPosition();
    }

    @Override
    public long getContentBufferedPosition() {
        return getBufferedPosition();
    }

    @Override
    public long getContentDuration() {
        return getDuration();
    }

    @Override
    public int getCurrentPeriodIndex() {
        return getCurrentMediaItemIndex();
    }

    @Override
    public void seekToDefaultPosition() {
        seekTo(getCurrentMediaItemIndex(), 0L);
    }

    @Override
    public void seekForward() {
        seekTo(getCurrentPosition() + getSeekForwardIncrement());
    }

    @Override
    public void seekBack() {
        seekTo(Math.max(0L, getCurrentPosition() - getSeekBackIncrement()));
    }

    @Override
    public long getSeekForwardIncrement() {
        return 15_000L;
    }

    @Override
    public long getSeekBackIncrement() {
        return 5_000L;
    }

    @Override
    public long getMaxSeekToPreviousPosition() {
        return 3_000L;
    }

    // ---- device volume: the music stream of the phone's AudioManager ----

    @Override
    public DeviceInfo getDeviceInfo() {
        DeviceInfo.Builder builder = new DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL);
        builder.minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
        builder.maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return builder.build();
    }

    @Override
    public int getDeviceVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public boolean isDeviceMuted() {
        return audioManager.isStreamMute(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setDeviceVolume(int volume) {
        setDeviceVolume(volume, 0);
    }

    @Override
    public void setDeviceVolume(int volume, int flags) {
        // Changes the stream volume in every case; Media3 ignores device volume calls unless
        // device volume control was enabled on its Builder.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags);
        deviceVolumeChanged();
    }

    @Override
    public void increaseDeviceVolume() {
        increaseDeviceVolume(0);
    }

    @Override
    public void increaseDeviceVolume(int flags) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, flags);
        deviceVolumeChanged();
    }

    @Override
    public void decreaseDeviceVolume() {
        decreaseDeviceVolume(0);
    }

    @Override
    public void decreaseDeviceVolume(int flags) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, flags);
        deviceVolumeChanged();
    }

    @Override
    public void setDeviceMuted(boolean muted) {
        setDeviceMuted(muted, 0);
    }

    @Override
    public void setDeviceMuted(boolean muted, int flags) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, muted ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, flags);
        deviceVolumeChanged();
    }

    /**
     * Fires after each of this player's own volume calls, changed or not; Media3 also follows
     * volume changes made elsewhere and reports only real changes.
     */
    private void deviceVolumeChanged() {
        int volume = getDeviceVolume();
        boolean muted = isDeviceMuted();
        for (Listener l : listeners) l.onDeviceVolumeChanged(volume, muted);
    }
}
