/*
 * Listens for events and, on each one, sends a start or stop request built from the stored value.
 * It connects through the player's connection manager first. Kind 0 sends start and every other
 * kind sends stop.
 */
package app.core;

public final class PlayerAction implements Listener {
  public final byte kind;
  public final PlayerHolder player;
  public final int value;

  public PlayerAction(PlayerHolder player, int value, byte kind) {
    this.kind = kind;
    this.player = player;
    this.value = value;
  }

  @Override
  public final void onEvent(Connection connection) {
    switch (kind) {
      case 0:
        int startTrigger = value;
        PlayerHolder startPlayer = player;
        ConnectionManager startConnMgr = startPlayer.connectionManager;
        startConnMgr.ensureConnected();
        Request startReq = PlayerMessages.startMessage(startTrigger);
        ConnectionSender startSender = startConnMgr.sender;
        startSender.sendStart(startReq);
        break;
        
      // Any kind other than 0, not only 1, lands here and sends a stop.
      default:
        int stopTrigger = value;
        PlayerHolder stopPlayer = player;
        ConnectionManager stopConnMgr = stopPlayer.connectionManager;
        stopConnMgr.ensureConnected();
        Request stopReq = PlayerMessages.stopMessage(stopTrigger);
        ConnectionSender stopSender = stopConnMgr.sender;
        stopSender.sendStop(stopReq);
        break;
    }
  }
}
