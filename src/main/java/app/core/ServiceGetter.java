/*
 * Maps a fixed mode byte to one PlaybackService query, so that several callbacks can share one
 * class.
 */
package app.core;

import app.aether.player.PlaybackService;

public final class ServiceGetter implements Callback {
    public final byte mode;
    public final PlaybackService service;

    public ServiceGetter(PlaybackService service, byte mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public Object invoke() {
        byte mode = this.mode;
        // Any mode outside 0 to 7 falls through to activePlayer.
        switch (mode) {
            case 0: return PlaybackService.isActive(service);
            case 1: return PlaybackService.playerOf(service);
            case 2: return PlaybackService.standbyPlayer(service);
            case 3: return PlaybackService.playerNow(service);
            case 4: return PlaybackService.meterPair(service);
            case 5: return PlaybackService.isCastOn(service);
            case 6: return PlaybackService.isCrossfading(service);
            case 7: return PlaybackService.isCastActive(service);
            default: return PlaybackService.activePlayer(service);
        }
    }
}
