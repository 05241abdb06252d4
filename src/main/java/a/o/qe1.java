package a.o;

/** The scope context that tm's t receives. */
public final class qe1 {
}
