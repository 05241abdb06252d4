package app.core;

/**
 * The codec a Bluetooth output reports: its name, whether it is in use, and its sample rate (null
 * when not reported).
 */
public final class CodecInfo {
    public final String codec;
    public final boolean active;
    public final Integer sampleRate;

    public CodecInfo(String codec, boolean active, Integer sampleRate) {
        this.codec = codec;
        this.active = active;
        this.sampleRate = sampleRate;
    }
}
