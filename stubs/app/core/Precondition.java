package app.core;

import java.util.Objects;

// Stand-in for Firestore's Precondition: a write applies only where the document exists (or not) as it asks;
// NONE asks nothing.
public final class Precondition {
    public static final Precondition NONE = new Precondition(null);
    public final Boolean exists;

    public Precondition(Boolean exists) {
        this.exists = exists;
    }

    public boolean matches(MutableDocument document) {
        return exists == null || exists == (document.value != null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Precondition && Objects.equals(exists, ((Precondition) other).exists);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(exists);
    }

    @Override
    public String toString() {
        return exists == null ? "Precondition{<none>}" : "Precondition{exists=" + exists + "}";
    }
}
