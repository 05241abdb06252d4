package app.core;

// Stand-in: the sheet state PlaybackComposable hands its playback callback; no file shows its members.
public interface SheetController {
}
