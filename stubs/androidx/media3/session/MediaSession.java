// Stand-in for androidx.media3.session.MediaSession (Media3): holds the player that controllers' commands reach,
// the extras it tells them, and which controllers it lets in (through its Callback); media buttons reach its player
// through a runtime MEDIA_BUTTON receiver (AppBroadcastReceiver, kind 4).
package androidx.media3.session;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;

import androidx.media3.common.Player;
import androidx.media3.common.util.BitmapLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaSession {
    /** Who is connecting. */
    public static final class ControllerInfo {
        public static final String NOTIFICATION_PACKAGE = "android.media.session.notification";
        private final String packageName;
        private final int uid;
        private final Bundle connectionHints;

        public ControllerInfo(String packageName, int uid, Bundle connectionHints) {
            this.packageName = packageName;
            this.uid = uid;
            this.connectionHints = connectionHints == null ? Bundle.EMPTY : connectionHints;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getUid() {
            return uid;
        }

        public Bundle getConnectionHints() {
            return connectionHints;
        }
    }

    /** The answer to a connection request. */
    public static final class ConnectionResult {
        public final boolean isAccepted;

        private ConnectionResult(boolean isAccepted) {
            this.isAccepted = isAccepted;
        }

        public static ConnectionResult accept() {
            return new ConnectionResult(true);
        }

        public static ConnectionResult reject() {
            return new ConnectionResult(false);
        }
    }

    public interface Callback {
        default ConnectionResult onConnect(MediaSession session, ControllerInfo controller) {
            return ConnectionResult.accept();
        }

        default void onPostConnect(MediaSession session, ControllerInfo controller) {
        }

        default void onDisconnected(MediaSession session, ControllerInfo controller) {
        }
    }

    final Context context;
    final Callback callback;
    final String id;
    private Player player;
    private Bundle sessionExtras = Bundle.EMPTY;
    private PendingIntent sessionActivity;
    private final BitmapLoader bitmapLoader;
    final List<MediaController> controllers = new CopyOnWriteArrayList<>();
    /** Listeners of the session's own (the service's notification), moved along when the player changes. */
    private final List<Player.Listener> playerListeners = new CopyOnWriteArrayList<>();
    private boolean released;
    private final app.core.AppBroadcastReceiver mediaButtonReceiver;

    MediaSession(Context context, String id, Player player, Callback callback, PendingIntent sessionActivity, BitmapLoader bitmapLoader) {
        this.context = context;
        this.id = id;
        this.player = player;
        this.callback = callback != null ? callback : new Callback() {};
        this.sessionActivity = sessionActivity;
        this.bitmapLoader = bitmapLoader;
        // Media3 throws IllegalStateException when another unreleased session in the process
        // already has this id; this stub makes no such check.
        mediaButtonReceiver = new app.core.AppBroadcastReceiver(new app.core.MediaHolder(this), (byte) 4);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_MEDIA_BUTTON);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(mediaButtonReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mediaButtonReceiver, filter);
        }
    }

    public String getId() {
        return id;
    }

    public Player getPlayer() {
        return player;
    }

    /** Points the session, and so every connected controller, at another player. */
    public void setPlayer(Player newPlayer) {
        // Media3 checks that the new player is not null and shares the current player's
        // application looper; this stub checks neither.
        Player old = player;
        if (old == newPlayer) return;
        player = newPlayer;
        for (Player.Listener l : playerListeners) {
            old.removeListener(l);
            newPlayer.addListener(l);
        }
        for (MediaController controller : controllers) controller.playerChanged(old, newPlayer);
    }

    public Bundle getSessionExtras() {
        return sessionExtras;
    }

    public void setSessionExtras(Bundle extras) {
        sessionExtras = extras;
        for (MediaController controller : controllers) controller.extrasChanged(extras);
    }

    public PendingIntent getSessionActivity() {
        return sessionActivity;
    }

    public void setSessionActivity(PendingIntent activity) {
        sessionActivity = activity;
    }

    public BitmapLoader getBitmapLoader() {
        return bitmapLoader;
    }

    public List<ControllerInfo> getConnectedControllers() {
        List<ControllerInfo> infos = new java.util.ArrayList<>();
        for (MediaController controller : controllers) infos.add(controller.info);
        return infos;
    }

    public boolean isMediaNotificationController(ControllerInfo controller) {
        return ControllerInfo.NOTIFICATION_PACKAGE.equals(controller.getPackageName()) && controller.getUid() == Process.myUid();
    }

    public boolean isAutomotiveController(ControllerInfo controller) {
        return "com.android.car.media".equals(controller.getPackageName());
    }

    public boolean isAutoCompanionController(ControllerInfo controller) {
        return "com.google.android.projection.gearhead".equals(controller.getPackageName());
    }

    void addPlayerListener(Player.Listener listener) {
        playerListeners.add(listener);
        player.addListener(listener);
    }

    /** Lets a controller in if the callback accepts it. */
    boolean connect(MediaController controller) {
        if (released) return false;
        ConnectionResult result = callback.onConnect(this, controller.info);
        if (result == null || !result.isAccepted) return false;
        controllers.add(controller);
        callback.onPostConnect(this, controller.info);
        return true;
    }

    void disconnect(MediaController controller) {
        if (controllers.remove(controller)) callback.onDisconnected(this, controller.info);
    }

    /** A media key pressed down: play, pause, play/pause, stop, next or previous for the player; other keys are not handled. */
    public boolean dispatchMediaButtonEvent(android.view.KeyEvent event) {
        if (released || event.getAction() != android.view.KeyEvent.ACTION_DOWN) return false;
        // Media3 also maps the fast-forward and rewind keys to seekForward and seekBack; here they
        // fall to default and return false.
        switch (event.getKeyCode()) {
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY: player.play(); return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PAUSE: player.pause(); return true;
            case android.view.KeyEvent.KEYCODE_HEADSETHOOK:
            case android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                if (player.getPlayWhenReady()) player.pause(); else player.play();
                return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_STOP: player.stop(); return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_NEXT: player.seekToNext(); return true;
            case android.view.KeyEvent.KEYCODE_MEDIA_PREVIOUS: player.seekToPrevious(); return true;
            default: return false;
        }
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        if (released) return;
        released = true;
        context.unregisterReceiver(mediaButtonReceiver);
        for (Player.Listener l : playerListeners) player.removeListener(l);
        playerListeners.clear();
        for (MediaController controller : controllers) controller.sessionReleased();
        controllers.clear();
    }

    public static class Builder {
        final Context context;
        final Player player;
        Callback callback;
        String id = "";
        PendingIntent sessionActivity;
        BitmapLoader bitmapLoader;

        public Builder(Context context, Player player) {
            this.context = context;
            this.player = player;
        }

        public Builder setId(String id) { this.id = id; return this; }
        public Builder setCallback(Callback callback) { this.callback = callback; return this; }
        public Builder setSessionActivity(PendingIntent activity) { this.sessionActivity = activity; return this; }
        public Builder setBitmapLoader(BitmapLoader loader) { this.bitmapLoader = loader; return this; }

        public MediaSession build() {
            return new MediaSession(context, id, player, callback, sessionActivity, bitmapLoader);
        }
    }
}
