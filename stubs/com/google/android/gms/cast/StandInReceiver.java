// Stand-in for a Cast receiver on the network (a TV, a device): it keeps the load requests and messages it is
// sent, fetches each loaded item's stream from the address the request names, and plays its queue on its own clock:
// at an item's end it goes on to the queue's next item (the same one again when repeating one), after the last it goes
// idle (finished), and tells its senders.
package com.google.android.gms.cast;

import android.os.SystemClock;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StandInReceiver {
    /** The one receiver the stand-in network offers. */
    public static final StandInReceiver LIVING_ROOM = new StandInReceiver(new CastDevice("standin-tv", "Living Room TV"));

    public final CastDevice device;
    public final List<MediaLoadRequestData> loads = new CopyOnWriteArrayList<>();
    public final List<String> messages = new CopyOnWriteArrayList<>();
    /** Bytes fetched from each stream address the receiver was sent (-1 when the fetch failed). */
    public final Map<String, Long> fetched = new ConcurrentHashMap<>();
    private final List<MediaQueueItem> queue = new ArrayList<>();
    private int nextItemId = 1;
    private int currentItemId = MediaQueueItem.INVALID_ITEM_ID;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private long positionMs;
    private long since;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private int repeatMode = MediaStatus.REPEAT_MODE_REPEAT_OFF;
    /** Counts the state changes, so an item end worked out for an earlier state is dropped. */
    private int changes;
    /** Each sender's client hears the status when the receiver changes it by itself. */
    public final List<Runnable> senders = new CopyOnWriteArrayList<>();

    StandInReceiver(CastDevice device) {
        this.device = device;
    }

    public synchronized MediaStatus status() {
        if (currentItemId == MediaQueueItem.INVALID_ITEM_ID) return null;
        return new MediaStatus(playerState, currentItemId, position(), queue, idleReason);
    }

    public synchronized long position() {
        return playerState == MediaStatus.PLAYER_STATE_PLAYING ? positionMs + SystemClock.elapsedRealtime() - since : positionMs;
    }

    public synchronized long duration() {
        MediaQueueItem item = current();
        return item == null || item.getMedia() == null ? 0 : item.getMedia().getStreamDuration();
    }

    /** Replaces the queue with the request's items and starts at its start index and time. */
    public synchronized void load(MediaLoadRequestData request) {
        loads.add(request);
        queue.clear();
        for (MediaQueueItem item : request.getQueueData().getItems()) append(item);
        repeatMode = request.getQueueData().getRepeatMode();
        int start = Math.max(0, Math.min(request.getQueueData().getStartIndex(), queue.size() - 1));
        currentItemId = queue.isEmpty() ? MediaQueueItem.INVALID_ITEM_ID : queue.get(start).getItemId();
        setState(request.getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED, request.getCurrentTime());
        fetch(current());
    }

    public synchronized void append(MediaQueueItem item) {
        item.assignItemId(nextItemId++);
        queue.add(item);
    }

    public synchronized void remove(int[] itemIds) {
        for (int id : itemIds) queue.removeIf(item -> item.getItemId() == id && id != currentItemId);
    }

    /** Makes the item current; one that autoplays (as a queue item does unless told not to) begins playing. */
    public synchronized void jump(int itemId) {
        currentItemId = itemId;
        setState(current() != null && current().getAutoplay() ? MediaStatus.PLAYER_STATE_PLAYING : playerState, 0);
        fetch(current());
    }

    public synchronized void play() {
        setState(MediaStatus.PLAYER_STATE_PLAYING, position());
    }

    public synchronized void pause() {
        setState(MediaStatus.PLAYER_STATE_PAUSED, position());
    }

    public synchronized void seek(long toMs) {
        setState(playerState, Math.max(0, toMs));
    }

    public synchronized void repeat(int mode) {
        repeatMode = mode;
    }

    public void message(String namespace, String message) {
        messages.add(message);
    }

    private void setState(int state, long atMs) {
        playerState = state;
        positionMs = atMs;
        since = SystemClock.elapsedRealtime();
        idleReason = MediaStatus.IDLE_REASON_NONE;
        int change = ++changes;
        if (state == MediaStatus.PLAYER_STATE_PLAYING && duration() > 0) {
            new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> ended(change), Math.max(0, duration() - atMs));
        }
    }

    private synchronized void ended(int change) {
        if (change != changes) return;
        int next = queue.indexOf(current()) + 1;
        if (repeatMode == MediaStatus.REPEAT_MODE_REPEAT_SINGLE) {
            setState(playerState, 0);
        } else if (next > 0 && next < queue.size()) {
            currentItemId = queue.get(next).getItemId();
            setState(playerState, 0);
            fetch(current());
        } else {
            setState(MediaStatus.PLAYER_STATE_IDLE, duration());
            idleReason = MediaStatus.IDLE_REASON_FINISHED;
        }
        for (Runnable sender : senders) sender.run();
    }

    private MediaQueueItem current() {
        for (MediaQueueItem item : queue) {
            if (item.getItemId() == currentItemId) return item;
        }
        return null;
    }

    /** Reads the item's stream from the address it names, as a TV does, on a thread of its own. */
    private void fetch(MediaQueueItem item) {
        if (item == null || item.getMedia() == null) return;
        String address = item.getMedia().getContentId();
        Thread reader = new Thread(() -> {
            long total = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) total += n;
                }
            } catch (Exception e) {
                total = -1;
            }
            fetched.put(address, total);
        }, "standin-receiver");
        reader.setDaemon(true);
        reader.start();
    }
}
