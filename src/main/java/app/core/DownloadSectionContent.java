package app.core;

/**
 * The options sheet's "Keep On This Phone" card (TrackOptionsSheet's tab 4 makes kind 1; the track menu's "Retry Offline
 * Download" turns the sheet to it): "Keep on this phone" sends the song to the keep service (AuthFlow.keep; when it cannot start,
 * "Couldn't keep this song" shows) and closes the sheet.
 */
public final class DownloadSectionContent implements Function3 {
    public final byte kind;
    public final Track track;
    public final AppContainer app;
    public final ChartController navigator;
    public final LayoutTable[] tabs;
    public final NoArgFunction actions;
    public final boolean hasPlayback;

    public DownloadSectionContent(byte kind, Track track, AppContainer app, ChartController navigator, LayoutTable[] tabs, NoArgFunction actions,
            boolean hasPlayback) {
        this.kind = kind;
        this.track = track;
        this.app = app;
        this.navigator = navigator;
        this.tabs = tabs;
        this.actions = actions;
        this.hasPlayback = hasPlayback;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposeUtils.menuRow(IconType.Download, "Keep on this phone", null, false, () -> {
            try {
                AuthFlow.keep(this.app, this.track);
            } catch (RuntimeException e) {
                this.navigator.logger.showMessage("Couldn't keep this song");
            }
            return this.actions.invoke();
        }, composer, 0, 0);
        return UnitValue.INSTANCE;
    }
}
