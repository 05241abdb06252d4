/*
 * A single route keyed "songs": every instance equals every other and all share one constant hash,
 * so even a freshly made instance matches INSTANCE.
 */
package app.core;

/**
 * The songs destination.
 */
public final class SongsDestination implements Route {
    public static final SongsDestination INSTANCE = new SongsDestination();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SongsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public String getKey() {
        return "songs";
    }

    @Override
    public final int hashCode() {
        return -1377013189;
    }

    @Override
    public String toString() {
        return "Songs";
    }
}
