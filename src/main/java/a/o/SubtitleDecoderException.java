package a.o;

/** A subtitle decoder's failure (media3's SubtitleDecoderException). */
public final class SubtitleDecoderException extends DecoderException {
    public SubtitleDecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
