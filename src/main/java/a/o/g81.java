package a.o;

/** A decoder's failure (media3's DecoderException), which decode returns instead of throwing. */
public class g81 extends Exception {
    public g81(String message, Throwable cause) {
        super(message, cause);
    }
}
