package app.core;

// Stand-in for Compose's AnnotatedString.Annotation: what a Range of annotated text carries.
public interface Annotation {
}
