package app.core;

// Stand-in for Compose's AnnotatedString under its raw name: TextAnnotation is one.
public interface kk {
}
