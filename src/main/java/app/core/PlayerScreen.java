/*
 * The player's screens, from the main view to the sleep-timer pickers.
 */
package app.core;

public enum PlayerScreen {
    Main,
    AddToPlaylist,
    Details,
    Speed,
    KeepQuality,
    SleepPicker,
    SleepCustom;
}
