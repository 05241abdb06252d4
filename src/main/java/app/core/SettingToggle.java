package app.core;

import kotlin.Unit;

/**
 * Item toggling a boolean preference in {@link PrefsStore}.
 *
 * <ul>
 *   <li>0 = automix</li>
 *   <li>1 = artist_art</li>
 *   <li>2 = history_tracking</li>
 *   <li>3 = download_liked</li>
 *   <li>4 = timed_lyrics</li>
 *   <li>5 = romanise</li>
 *   <li>6 = latin_first</li>
 *   <li>7 = cast_lyrics</li>
 *   <li>8 = cover_words</li>
 *   <li>9 = song_video, through {@code setValue}</li>
 *   <li>10 = haptics</li>
 *   <li>11 = reduce_motion</li>
 *   <li>12 = battery_saver</li>
 *   <li>13 = full_screen</li>
 *   <li>14 = ldac</li>
 *   <li>15 = audio_normalize</li>
 *   <li>any other = efficient</li>
 * </ul>
 */
public final class SettingToggle implements ClickAction {
    public final byte settingId;
    public final PrefsStore settings;
    public final FloatState state;

    public SettingToggle(PrefsStore settings, FloatState state, byte settingId) {
        this.settingId = settingId;
        this.settings = settings;
        this.state = state;
    }

    /**
     * Writes the inverse of the current state value, so state must hold a non-null Boolean or the
     * cast and unboxing fail. Returns Unit whichever branch runs.
     */
    @Override
    public Object invoke() {
        byte id = this.settingId;
        Unit unit = Unit.INSTANCE;
        FloatState state = this.state;
        PrefsStore settings = this.settings;
        // Any id outside 0 to 15, negative bytes included, falls to the default branch and writes
        // "efficient"; changing the list needs the class table kept in step.
        switch (id) {
            case 0:
                settings.writeBoolean("automix", !((Boolean) state.getValue()), settings.automix);
                break;
            case 1:
                settings.writeBoolean("artist_art", !((Boolean) state.getValue()), settings.artistArt);
                break;
            case 2:
                settings.writeBoolean("history_tracking", !((Boolean) state.getValue()), settings.historyTracking);
                break;
            case 3:
                settings.writeBoolean("download_liked", !((Boolean) state.getValue()), settings.downloadLiked);
                break;
            case 4:
                settings.writeBoolean("timed_lyrics", !((Boolean) state.getValue()), settings.timedLyrics);
                break;
            case 5:
                settings.writeBoolean("romanise", !((Boolean) state.getValue()), settings.romanise);
                break;
            case 6:
                settings.writeBoolean("latin_first", !((Boolean) state.getValue()), settings.latinFirst);
                break;
            case 7:
                settings.writeBoolean("cast_lyrics", !((Boolean) state.getValue()), settings.castLyrics);
                break;
            case 8:
                settings.writeBoolean("cover_words", !((Boolean) state.getValue()), settings.coverWords);
                break;
            // Id 9 goes through setValue (song_video) with the inverted value only; no key or current field
            // is passed, unlike every other branch.
            case 9:
                settings.setValue(!((Boolean) state.getValue()));
                break;
            case 10:
                settings.writeBoolean("haptics", !((Boolean) state.getValue()), settings.haptics);
                break;
            case 11:
                settings.writeBoolean("reduce_motion", !((Boolean) state.getValue()), settings.reduceMotion);
                break;
            case 12:
                settings.writeBoolean("battery_saver", !((Boolean) state.getValue()), settings.batterySaver);
                break;
            case 13:
                settings.writeBoolean("full_screen", !((Boolean) state.getValue()), settings.fullScreen);
                break;
            case 14:
                settings.writeBoolean("ldac", !((Boolean) state.getValue()), settings.ldac);
                break;
            case 15:
                settings.writeBoolean("audio_normalize", !((Boolean) state.getValue()), settings.audioNormalize);
                break;
            default:
                settings.writeBoolean("efficient", !((Boolean) state.getValue()), settings.efficient);
                break;
        }
        return unit;
    }
}
