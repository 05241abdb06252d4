package app.core;

// Stand-in for Compose's LinkAnnotation: a link in annotated text (UrlAnnotation is its Url kind).
public abstract class TextLink {
}
