package app.core;

// Stand-in for Compose's TextLayoutResultProxy (the field's text layout); every LayoutResult is one, under the name FeedRenderLambda's focus handler (kind 0) holds it by.
public interface Page {
}
