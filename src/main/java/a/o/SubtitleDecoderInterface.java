package a.o;

/** A subtitle decoder (media3's SubtitleDecoder): told the playback position (a). */
public interface SubtitleDecoderInterface {
    void a(long positionUs);
}
