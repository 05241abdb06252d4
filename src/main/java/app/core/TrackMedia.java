package app.core;

/** What kind of media a track is, as the player screen asks it. */
public final class TrackMedia {
    private TrackMedia() {
    }

    /** Only music videos and plain videos count (PlayerScreenKt.isVideoMedia's rule); every other kind is audio. */
    public static boolean isVideo(Track track) {
        return track.kind == MediaKind.MUSIC_VIDEO || track.kind == MediaKind.VIDEO;
    }
}
