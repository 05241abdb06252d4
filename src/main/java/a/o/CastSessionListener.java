package a.o;

/** The listener of a cast session that CastSessionOptions's options carry. */
public abstract class CastSessionListener {
}
