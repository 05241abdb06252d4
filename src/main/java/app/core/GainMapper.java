/*
 * Function object whose behavior depends on mode. Mode 0 maps a VisibilityState to a level gain,
 * and mode 1 maps it to a volume gain. Any other mode builds a HistoryAction from the stored
 * values. The three stored values are untyped and cast per mode, so their types must match the
 * mode chosen at construction; otherwise a ClassCastException occurs when invoke runs.
 */
package app.core;

public final class GainMapper extends LambdaBase implements UnaryFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte mode;

    @Override
    public final Object invoke(Object value) {
        // Default result. Ordinal 1 returns 1.0 in both gain modes.
        Float f = 1.0f;
        switch (this.mode) {
            case 0:
                VisibilityState visibilityState = (VisibilityState) value;
                int ordinal = visibilityState.ordinal();
                // Ordinal 0 reads the channel's own setting and falls back to 1.0 when it is
                // unset.
                if (ordinal == 0) {
                    LevelSetting level = ((ChannelGains) this.first).settings.level;
                    f = level != null ? Float.valueOf(level.gain) : Float.valueOf(1.0f);
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An ordinal above 2 is treated as impossible and yields null.
                        Assertions.unreachable();
                        return null;
                    }
                    // Ordinal 2 reads the mixer's setting and falls back to the defaults' baseGain
                    // rather than 1.0. For example, with no mixer level and a baseGain of 0.5, the
                    // result is 0.5.
                    LevelSetting mixerLevel = ((MixerConfig) this.second).mixer.level;
                    f = mixerLevel != null ? Float.valueOf(mixerLevel.gain) : Float.valueOf(((GainDefaults) this.third).baseGain);
                }
                break;
            case 1:
                VisibilityState visibilityState2 = (VisibilityState) value;
                int ordinal2 = visibilityState2.ordinal();
                if (ordinal2 == 0) {
                    VolumeSetting volume = ((ChannelGains) this.first).settings.volume;
                    f = volume != null ? Float.valueOf(volume.gain) : Float.valueOf(1.0f);
                } else if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        Assertions.unreachable();
                        return null;
                    }
                    // Same pattern as the level branch, but the fallback is the defaults'
                    // baseVolume.
                    VolumeSetting mixerVolume = ((MixerConfig) this.second).mixer.volume;
                    f = mixerVolume != null ? Float.valueOf(mixerVolume.gain) : Float.valueOf(((GainDefaults) this.third).baseVolume);
                }
                break;
            default:
                Item item = (Item) value;
                HistoryList historyList = (HistoryList) this.first;
                ViewKind viewKind = (ViewKind) this.third;
                // The action is built from the three stored values alone.
                return new HistoryAction(historyList, this.second, viewKind, (byte) 0);
        }
        return f;
    }

    public GainMapper(Object first, Object second, Object third, byte mode) {
        super(1);
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
