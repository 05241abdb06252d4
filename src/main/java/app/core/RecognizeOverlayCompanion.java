package app.core;

/** The companion object of the recognition overlay's activity and service, under the name most callers hold it by. */
public class RecognizeOverlayCompanion {
}
