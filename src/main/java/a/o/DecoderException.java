package a.o;

/** A decoder's failure (media3's DecoderException), which decode returns instead of throwing. */
public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
