package a.o;

/** The listener of a cast session that hf0's options carry. */
public abstract class k39 {
}
