/*
 * A single callback type whose kind byte chooses which setting an Integer option index updates.
 * Each branch writes through preferences.edit() and then apply(), and pushes the same value into
 * the matching PrefsStore observable with updateValue. Kinds 3 and 7 go through writeBoolean
 * instead, and every branch returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceWriter implements ValueCallback {
    public final byte kind;
    public final PrefsStore settings;

    public PreferenceWriter(PrefsStore settings, byte kind) {
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 7 name a setting, and any other byte, including negatives, falls to
        // crossfade.
        switch (this.kind) {
            case 0:
                // Every branch casts obj to Integer, so a non-Integer argument throws
                // ClassCastException.
                int lyricsChoice = ((Integer) obj).intValue();
                int lyricsStyle = 0;
                // Choice 0 stores style 2 and choice 2 stores style 1. Any other choice, including
                // 1, stores 0.
                switch (lyricsChoice) {
                    case 0:
                        lyricsStyle = 2;
                        break;
                    case 2:
                        lyricsStyle = 1;
                        break;
                    default:
                        break;
                }
                this.settings.preferences.edit().putInt("lyrics_style", lyricsStyle).apply();
                this.settings.lyricsStyle.updateValue(null, Integer.valueOf(lyricsStyle));
                return unit;
            case 1:
                int playerStyle = ((Integer) obj).intValue();
                PrefsStore stylePrefs = this.settings;
                stylePrefs.preferences.edit().putInt("player_style", playerStyle).apply();
                stylePrefs.playerStyle.updateValue(null, Integer.valueOf(playerStyle));
                return unit;
            case 2:
                int artworkCycle = ((Integer) obj).intValue();
                PrefsStore artworkPrefs = this.settings;
                artworkPrefs.preferences.edit().putInt("artwork_cycle", artworkCycle).apply();
                artworkPrefs.artworkCycle.updateValue(null, Integer.valueOf(artworkCycle));
                return unit;
            case 3:
                // Option index 0 stores true, and any other index stores false.
                this.settings.writeBoolean("simple_glass", ((Integer) obj).intValue() == 0, this.settings.simpleGlass);
                return unit;
            case 4:
                int themeAccent = ((Integer) obj).intValue();
                PrefsStore accentPrefs = this.settings;
                accentPrefs.preferences.edit().putInt("theme_accent", themeAccent).apply();
                accentPrefs.themeAccent.updateValue(null, Integer.valueOf(themeAccent));
                return unit;
            case 5:
                int spatialMode = ((Integer) obj).intValue();
                PrefsStore spatialPrefs = this.settings;
                spatialPrefs.preferences.edit().putInt("spatial_3d_mode", spatialMode).apply();
                spatialPrefs.spatial3dMode.updateValue(null, Integer.valueOf(spatialMode));
                return unit;
            case 6:
                int speedChoice = ((Integer) obj).intValue();
                float speed = 10.0f;
                // Choice 0 gives 5, choice 1 keeps the initial 10, choice 2 gives 15 and choice 3
                // gives 20. Any other choice gives 10.
                switch (speedChoice) {
                    case 0:
                        speed = 5.0f;
                        break;
                    case 1:
                        break;
                    case 2:
                        speed = 15.0f;
                        break;
                    case 3:
                        speed = 20.0f;
                        break;
                    default:
                        speed = 10.0f;
                        break;
                }
                this.settings.preferences.edit().putFloat("audio_8d_speed", speed).apply();
                this.settings.audio8dSpeed.updateValue(null, Float.valueOf(speed));
                return unit;
            case 7:
                // Index 0 means clockwise, and any other index means counter-clockwise.
                this.settings.writeBoolean("audio_8d_clockwise", ((Integer) obj).intValue() == 0, this.settings.audio8dClockwise);
                return unit;
            default:
                int crossfadeIndex = ((Integer) obj).intValue();
                // The stored crossfade is the entry of CrossfadeOptions.SECONDS at that index, not the
                // index itself.
                int crossfade = ((Number) CrossfadeOptions.SECONDS.get(crossfadeIndex)).intValue();
                // The crossfade index must be valid for CrossfadeOptions.SECONDS before anything
                // is written.
                this.settings.preferences.edit().putInt("crossfade", crossfade).apply();
                this.settings.crossfade.updateValue(null, Integer.valueOf(crossfade));
                return unit;
        }
    }
}
