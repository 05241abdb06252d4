/*
 * Runnable that rebuilds a PlayerSession's state from the given player and publishes it to the
 * session's connector.
 */
package app.core;

public final class DispatchTask2 implements Runnable {
    public final byte kind;
    public final PlayerSession owner;
    public final PlayerListener request;

    public DispatchTask2(PlayerSession owner, PlayerListener request, byte kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        PlayerListener request = this.request;
        PlayerSession owner = this.owner;
        switch (kind) {
            // Kind 0 also refreshes the timeline holder, using the player's timeline only when its
            // commands include 17 and PlaybackTimeline.EMPTY otherwise; every other kind only
            // publishes.
            case 0:
                ConnectorImpl connector = owner.connector;
                connector.publish(owner.buildState(request));
                owner.timelineHolder.set(request.getCommands().has(17) ? request.getTimeline() : PlaybackTimeline.EMPTY);
                break;
            default:
                owner.connector.publish(owner.buildState(request));
        }
    }
}
