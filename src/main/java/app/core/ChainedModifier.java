/*
 * Joins two modifiers into one that behaves as their sequence, outer then inner. Folding threads a
 * single accumulator through the outer modifier and then the inner one. The all check passes only
 * when both halves pass. Equality and hashing compare the two halves, and the text form lists
 * every folded element inside brackets.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChainedModifier implements Modifier2 {
    public final Modifier2 first;
    public final Modifier2 second;

    public ChainedModifier(Modifier2 outer, Modifier2 inner) {
        this.first = outer;
        this.second = inner;
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // The outer fold runs first, and its result becomes the starting value of the inner fold,
        // so elements reach the operation in outer-then-inner order.
        return this.second.foldIn(this.first.foldIn(initial, operation), operation);
    }

    @Override
    public final boolean all(Function1 predicate) {
        // This short-circuits: the inner modifier is never asked once the outer one fails.
        if (this.first.all(predicate)) {
            if (this.second.all(predicate)) return true;
            return false;
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        ChainedModifier that;
        if (other instanceof ChainedModifier && this.first.equals(((ChainedModifier) other).first)) {
            that = (ChainedModifier) other;
            if (Equality.equalsNullSafe(this.second, that.second)) return true;
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Order-sensitive: swapping the halves gives a different hash, which matches equals
        // comparing first with first and second with second.
        return this.second.hashCode() * 31 + this.first.hashCode();
    }

    @Override
    public final String toString() {
        // The builder starts as "[", whose length is 1, so only later elements get a ", " prefix;
        // elements a then b give "[a, b]", and an empty fold gives "[]".
        return ((StringBuilder) this.foldIn(new StringBuilder("["), (kotlin.jvm.functions.Function2<Object, Object, Object>) (builder, element) -> ((StringBuilder) builder).length() > 1 ? ((StringBuilder) builder).append(", ").append(element) : ((StringBuilder) builder).append(element))).append("]").toString();
    }
}
