package app.core;

// Stand-in for Compose's TextFieldValue (the field's text and selection), under the name FeedRenderLambda's focus handler (kind 0) holds it by.
public interface Repository {
}
