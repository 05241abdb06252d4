package a.o;

/** The node that tm's t receives as itself. */
public final class d93 {
}
