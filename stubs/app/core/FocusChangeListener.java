package app.core;

import android.media.AudioManager;

// Stand-in for media3's audio focus listener: each platform focus change sets AudioFocusController's state (2 focused, 1 lost, 3 lost for a while, 4 ducked).
public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final AudioFocusController controller;

    public FocusChangeListener(AudioFocusController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Unlike media3, whose focus handling also sends the player play, pause or wait commands,
        // this stub only sets the state.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                controller.setState(2);
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                controller.abandonAudioFocus();
                controller.setState(1);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                controller.setState(3);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                controller.setState(4);
                break;
            default:
                break;
        }
    }
}
