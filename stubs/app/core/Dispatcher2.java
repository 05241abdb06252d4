package app.core;

// Stand-in for Compose's BringIntoViewRequester (what brings the field's selection into view), under the name FeedRenderLambda's focus handler (kind 0) holds it by.
public interface Dispatcher2 {
}
