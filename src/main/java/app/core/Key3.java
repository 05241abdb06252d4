package app.core;

/** An effect key made of a track id: equal for the same id, so the effect restarts only for another track. */
public final class Key3 {
    public final String id;

    public Key3(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key3 && id.equals(((Key3) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
