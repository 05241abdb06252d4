/*
 * Mutable three-int holder; lacking equals and hashCode, instances compare by identity.
 */
package app.core;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
