package a.o;

/** A subtitle decoder (media3's SubtitleDecoder): told the playback position (a). */
public interface zo6 {
    void a(long positionUs);
}
