package app.core;

// Stand-in for the type of Compose's Composer.Empty under the name some files declare it with; the marker
// itself is EmptyValues.a (an EmptyMarker).
public interface EmptySlot {
    /** The marker (EmptyValues.a) under the name HomeScreenKt2 reads. */
    EmptyMarker marker = EmptyValues.a;
}
