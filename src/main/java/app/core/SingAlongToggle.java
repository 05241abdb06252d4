package app.core;

import kotlinx.coroutines.flow.MutableStateFlow;

/** The lyrics page's Sing-Along chip (kind 0): switches the app's lyrics mode to KARAOKE, or back to NORMAL when it is on. */
public final class SingAlongToggle implements Callback {
    private final AppContainer app;
    private final boolean on;
    private final byte kind;

    public SingAlongToggle(AppContainer app, boolean on, byte kind) {
        this.app = app;
        this.on = on;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ((MutableStateFlow) app.lyricsMode).setValue(on ? LyricsMode.NORMAL : LyricsMode.KARAOKE);
        return UnitValue.INSTANCE;
    }
}
