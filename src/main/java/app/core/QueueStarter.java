/*
 * A Runnable that connects the widget player when run. The future and the kind are kept, but run
 * reads only the player.
 */
package app.core;

/**
 * Starts a widget controller's connection on its looper.
 */
public final class QueueStarter implements Runnable {
    public final ControllerFuture future;
    public final WidgetPlayer player;
    public final byte kind;

    public QueueStarter(ControllerFuture future, WidgetPlayer player, byte kind) {
        this.future = future;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.connect();
    }
}
