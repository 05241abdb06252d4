package app.core;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Tracks;
import androidx.media3.session.MediaController;

import app.aether.AetherApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PlayerController {
  public final AetherApp app;
  public final CoroutineScope scope;
  public final MutableStateFlowImpl stateFlow;
  public final ReadOnlyStateFlow state;
  /** The published state under the name the inline video overlay reads it by. */
  public final ReadOnlyStateFlow currentTrack;
  public final MutableStateFlowImpl positionFlow;
  public final ReadOnlyStateFlow position;
  public final ArrayList<ComposeFunction> pendingActions;
  public List queue;
  public Bundle extras;
  public MediaController player;
  public Job deferJob;
  public Job stateJob;
  public boolean seeking;
  public final HashMap trackCache;
  public boolean buffering;
  /** Short messages for the user; the cast messages' list, which the screens show. */
  public final UserNotices messages = CastManager.messages;
  /** The controller's events for the screens (LambdaDispatcher kind 3 asks for an artist's page, js5). */
  public final PlayerEvents eventSink = new PlayerEvents();
  /** The player's session: the search a launch asked for (current; the main screen's pager and the Discover page share it). */
  public final AskedSearch session = new AskedSearch();


  public PlayerController(AetherApp app, CoroutineScope scope) {
    this.app = app;
    this.scope = scope;
    CurrentTrackHolder initial = new CurrentTrackHolder(PlayerState4.IDLE, EmptyList.INSTANCE, -1, 0L, 0L, 0L, false, RepeatMode.OFF, null, null, null, false);
    stateFlow = LayoutHelper.nullableOf(initial);
    state = CollectionUtils.asReadOnly(stateFlow);
    currentTrack = state;
    positionFlow = LayoutHelper.nullableOf(0L);
    position = CollectionUtils.asReadOnly(positionFlow);
    pendingActions = new ArrayList<>();
    queue = EmptyList.INSTANCE;
    extras = Bundle.EMPTY;
    trackCache = new HashMap();
  }


  public static void setQueueAt(PlayerController controller, List tracks, int startIndex,
      int mode) {
    int resolvedIndex = (mode & 2) != 0 ? 0 : startIndex;
    controller.getClass();
    controller.runOrQueue(new SetQueueAtAction(tracks, resolvedIndex, 0L));
  }

  public final void setQueue(List tracks) {
    tracks.getClass();
    QueueAction action = new QueueAction(this, tracks, (byte) 1);
    runOrQueue(action);
  }


  /** Plays tracks as the queue, from startIndex (a suggestion's songs). */
  public final void enqueueAt(int startIndex, List tracks) {
    setQueueAt(this, tracks, startIndex, 0);
  }

  /** Adds the tracks at the end of the queue. */
  public final void submit(List tracks) {
    runOrQueue(new QueueAction(this, tracks, (byte) 3));
  }

  public final void startDeferredLoad() {
    if (player != null) {
      return;
    }
    Job existing = deferJob;
    boolean active = existing != null && existing.isActive();
    if (active) {
      return;
    }
    Job job = CollectionUtils.launch(scope, null, (Function2<Object, Object, Object>) (s, c) -> new ServiceConnector(this).connect((Continuation) c), 3);
    deferJob = job;
  }

  public final void stop() {
    ChangeAction action = new ChangeAction((byte) 27);
    runOrQueue(action);
  }


  public final long getPosition() {
    MediaController local = player;
    if (local != null) {
      long p = local.getCurrentPosition();
      if (p < 0L) {
        return 0L;
      }
      return p;
    }
    MutableStateFlowImpl flow = positionFlow;
    return ((Number) flow.getValue()).longValue();
  }

  public final void publishState() {
    MediaController p = player;
    if (p == null) {
      return;
    }
    PlayerState4 newState;
    if (p.getPlayerError() != null) {
      newState = PlayerState4.ERROR;
    } else if (p.getMediaItemCount() == 0) {
      newState = PlayerState4.IDLE;
    } else if (seeking) {
      newState = PlayerState4.SEEKING;
    } else if (p.getPlaybackState() == 4) {
      newState = PlayerState4.ENDED;
    } else if (p.getPlaybackState() == 2) {
      boolean isBuffering = buffering;
      if (isBuffering) {
        newState = PlayerState4.BUFFERING;
      } else {
        newState = PlayerState4.LOADING;
      }
    } else if (p.isPlaying()) {
      newState = PlayerState4.PLAYING;
    } else {
      p.getPlaybackState();
      newState = PlayerState4.PAUSED;
    }

    List<Track> queueSnapshot = queue;
    int count = p.getMediaItemCount();
    int queueIndex = count == 0 ? -1 : p.getCurrentMediaItemIndex();
    long rawPosition = p.getCurrentPosition();
    long positionMs = rawPosition < 0 ? 0L : rawPosition;
    long rawDuration = p.getDuration();
    Long knownDuration = rawDuration;
    if (rawDuration == -9223372036854775807L || rawDuration <= 0) {
      knownDuration = null;
    }
    long durationMs = knownDuration != null ? (long) knownDuration : 0L;
    if (knownDuration == null) {
      // Fall back to the duration stored with the queued track.
      List<Track> currentQueue = queue;
      int currentIndex = p.getCurrentMediaItemIndex();
      Track fallbackTrack = (Track) ListUtils.getOrNull(currentIndex, currentQueue);
      if (fallbackTrack != null) {
        Long durMs = fallbackTrack.durationMs;
        long fallbackDur = durMs != null ? durMs.longValue() : 0L;
        durationMs = fallbackDur;
      } else {
        durationMs = 0L;
      }
    }

    long bufferedPosition = p.getBufferedPosition();
    long buffered = bufferedPosition < 0 ? 0L : bufferedPosition;
    boolean isPlayingNow = p.getPlayWhenReady();
    int repeatValue = p.getRepeatMode();

    RepeatMode repeat = repeatValue != 1 ? (repeatValue != 2 ? RepeatMode.OFF : RepeatMode.ALL) : RepeatMode.ONE;

    Bundle extrasBundle = extras;
    Bundle carried = extrasBundle.getBundle("aether.carried");
    CarriedFormat audioInfo;
    if (carried != null) {
      String codec = carried.getString("codec");

      int rateValue = carried.getInt("rate", 0);
      Integer sampleRate = null;
      if (rateValue > 0) {
        sampleRate = Integer.valueOf(rateValue);
      }

      int channelValue = carried.getInt("channels", 0);
      Integer channels = null;
      if (channelValue > 0) {
        channels = Integer.valueOf(channelValue);
      }

      int depthValue = carried.getInt("depth", 0);
      Integer bitsPerSample = null;
      if (depthValue > 0) {
        bitsPerSample = Integer.valueOf(depthValue);
      }

      int kbpsValue = carried.getInt("kbps", 0);
      Integer bps = null;
      if (kbpsValue > 0) {
        bps = Integer.valueOf(kbpsValue);
      }

      boolean lossless = carried.getBoolean("lossless", false);

      audioInfo = new CarriedFormat(codec, sampleRate, channels, bitsPerSample, bps, lossless);
    } else {
      Tracks format = p.getCurrentTracks();
      audioInfo = SqlExecutor.toFormat(format);
    }

    PlaybackException err = p.getPlayerError();
    String errorText;
    if (err != null) {
      Throwable cause = err.getCause();
      String raw;
      if (cause != null) {
        raw = cause.getMessage();
      } else {
        raw = null;
      }
      int errorCode = err.errorCode;
      if (raw != null
          && !StringCheckKt.startsWith(raw, "http", true)
          && raw.length() < 60) {
        errorText = raw + ". Try again in a moment.";
      } else if (errorCode == 2001) {
        errorText = "The connection dropped. Check your network and try again.";
      } else {
        errorText = "This song couldn't play. Try it again, or skip to the next.";
      }
    } else {
      errorText = null;
    }
    String output = extras.getString("aether.output");
    boolean bitPerfect = extras.getBoolean("aether.bitPerfect", false);
    boolean shuffle = p.getShuffleModeEnabled();
    CurrentTrackHolder next = new CurrentTrackHolder(newState, queueSnapshot, queueIndex, positionMs,
        durationMs, buffered, isPlayingNow, repeat, audioInfo, errorText, output, bitPerfect, shuffle);
    MutableStateFlowImpl flow = stateFlow;
    CurrentTrackHolder current = (CurrentTrackHolder) flow.getValue();
    // Position fields are taken from the current state so that position changes alone don't republish.
    CurrentTrackHolder compare = new CurrentTrackHolder(newState, queueSnapshot, queueIndex, current.positionMs,
        durationMs, current.bufferedMs, isPlayingNow, repeat, audioInfo, errorText, output, bitPerfect, shuffle);
    if (!compare.equals(current)) {
      flow.updateValue(null, next);
    }

    long latestPosition = p.getCurrentPosition();
    long coercedPosition = latestPosition >= 0 ? latestPosition : 0L;
    Long coerced = Long.valueOf(coercedPosition);
    positionFlow.updateValue(null, coerced);

    if (p.isPlaying()) {
      Job existingTicker = stateJob;
      boolean tickerActive = existingTicker != null && existingTicker.isActive();
      if (tickerActive) return;

      Job tickerJob = CollectionUtils.launch(scope, null, (Function2<Object, Object, Object>) (s, c) -> new ServiceConnector(this).pollPosition((CoroutineScope) s, (Continuation) c), 3);
      stateJob = tickerJob;
    }
  }

  public final void refreshTrackList(MediaController p) {
    HashSet liveIds = new HashSet();
    int size = p.getMediaItemCount();
    IntRange range = RangesKt.until(0, size);
    ArrayList built = new ArrayList();
    Iterator it = range.iterator();
    HashMap cache;
    while (true) {
      IntIterator indices = (IntIterator) it;
      boolean hasNext = indices.hasNext();
      cache = trackCache;
      if (!hasNext) {
        break;
      }
      MediaItem item = p.getMediaItemAt(indices.nextInt());
      String id = item.mediaId;
      MediaMetadata metadata = item.mediaMetadata;
      CharSequence title = metadata.title;
      CharSequence artist = metadata.artist;
      Long duration = metadata.durationMs;
      StringBuilder builder = new StringBuilder();
      builder.append(title);
      builder.append('\u0000');
      builder.append(artist);
      builder.append('\u0000');
      builder.append(duration);
      String signature = builder.toString();

      liveIds.add(id);

      // A cached track is reused only while the item's metadata signature is unchanged.
      AccountTarget cached = (AccountTarget) cache.get(id);
      Track track = null;
      lookup: {
        if (cached != null) {
          if (!LayoutHelper.equalsNullSafe(cached.first, signature)) {
            cached = null;
          }
          if (cached != null) {
            Track hit = (Track) cached.second;
            if (hit != null) {
              track = hit;
              break lookup;
            }
          }
        }
        Track mapped = TrackMediaItemsKt.toSong(item);
        if (mapped != null) {
          cache.put(id, new AccountTarget(signature, mapped));
          track = mapped;
        }
      }
      if (track != null) {
        built.add(track);
      }
    }
    cache.keySet().retainAll(liveIds);

    if (!built.equals(queue)) {
      queue = built;
    }
  }

  public final void seekTo(long positionMs) {
    SeekAction action = new SeekAction(this, positionMs, (byte) 4);
    runOrQueue(action);
  }

  public final void setPlaybackSpeed(float speed) {
    IconPainter2 action = new IconPainter2(speed, (byte) 9);
    runOrQueue(action);
  }

  public final void play() {
    DelayRequest action = new DelayRequest((byte) 2);
    runOrQueue(action);
  }

  public final void runOrQueue(ComposeFunction action) {
    MediaController p = player;
    if (p != null) {
      action.invoke(p);
      return;
    }
    pendingActions.add(action);
    startDeferredLoad();
  }

  /** Runs a one-argument player action (a TextTransform kind) now, or once the player connects. */
  public final void dispatch(kotlin.jvm.functions.Function1 action) {
    runOrQueue(new ComposeFunction<Object, Object>() {
      @Override
      public Object invoke(Object player) {
        return action.invoke(player);
      }
    });
  }

  /** togglePlayback under the name SectionRenderer's tap calls. */
  public final void toggle() {
    togglePlayback();
  }

  /** Pauses when the published state is playing, else plays. */
  public final void togglePlayback() {
    if (((CurrentTrackHolder) stateFlow.getValue()).isPlaying()) {
      runOrQueue(new ChangeAction((byte) 26));
    } else {
      play();
    }
  }
}
