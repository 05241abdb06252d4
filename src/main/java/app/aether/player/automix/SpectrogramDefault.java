package app.aether.player.automix;

import app.core.ClickAction;

/**
 * The initializers of VocalSpectrogram's four lazy values, by kind: 0 the bin count, 1 the sample rate, 2 the FFT
 * size, 3 the hop size.
 */
public final class SpectrogramDefault implements ClickAction {
    public final byte kind;

    public SpectrogramDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return VocalSpectrogram.getBinCount();
            case 1:
                return VocalSpectrogram.querySampleRate();
            case 2:
                return VocalSpectrogram.getFftSize();
            default:
                return VocalSpectrogram.getHopSize();
        }
    }
}
