package app.core;

// Stand-in for media3's player actions that the session's media keys send (ConnectionTask): kind 16 pauses, 20 seeks back, 21 goes to the previous item, 24 seeks forward, any other kind goes to the next item.
public final class ResultSupplier implements zw0 {
    public final byte kind;

    public ResultSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object target) {
        x75 player = (x75) target;
        switch (kind) {
            case 16:
                player.pause();
                break;
            case 20:
                player.seekBack();
                break;
            case 21:
                player.seekToPrevious();
                break;
            case 24:
                player.seekForward();
                break;
            default:
                player.seekToNext();
                break;
        }
    }
}
