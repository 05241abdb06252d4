package app.core;

import java.util.Objects;

/**
 * Two values kept together.
 */
public class AccountTarget {
    public final Object first;
    public final Object second;
    /** The two values under the names the scrim's stops and layers read (a stop's position and colour). */
    public final Object key;
    public final Object value;

    public AccountTarget(Object first, Object second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountTarget)) {
            return false;
        }
        AccountTarget other = (AccountTarget) obj;
        return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
