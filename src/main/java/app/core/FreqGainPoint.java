package app.core;

/**
 * Two values held together (Kotlin's Pair, under the name the files use): a key and its value, a
 * sample rate and its channel mask, a gradient stop and its colour.
 */
public final class FreqGainPoint<A, B> {
    public final A first;
    public final B second;

    public FreqGainPoint(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public final A component1() {
        return this.first;
    }

    public final B component2() {
        return this.second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FreqGainPoint)) {
            return false;
        }
        FreqGainPoint<?, ?> other = (FreqGainPoint<?, ?>) obj;
        return java.util.Objects.equals(this.first, other.first) && java.util.Objects.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        return (this.first == null ? 0 : this.first.hashCode()) * 31 + (this.second == null ? 0 : this.second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
