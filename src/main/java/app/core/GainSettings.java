package app.core;

/** A level and a volume, either unset (null): what ChannelGains and MixerConfig carry. */
public final class GainSettings {
    public final LevelSetting level;
    public final VolumeSetting volume;

    public GainSettings(LevelSetting level, VolumeSetting volume) {
        this.level = level;
        this.volume = volume;
    }
}
