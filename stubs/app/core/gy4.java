package app.core;

// Stand-in under a raw name for the boxed form of a song list's entry key (a value class over its string), as an
// effect is keyed on it: equal when the keys are.
public final class gy4 {
    public final String key;

    public gy4(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof gy4 && java.util.Objects.equals(key, ((gy4) other).key);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(key);
    }
}
