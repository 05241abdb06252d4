package a.o;

/** A subtitle decoder's failure (media3's SubtitleDecoderException). */
public final class ap6 extends g81 {
    public ap6(String message, Throwable cause) {
        super(message, cause);
    }
}
