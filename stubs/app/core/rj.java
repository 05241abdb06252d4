package app.core;

// Stand-in for Compose's AnimatedVisibilityScope under its raw name (VideoOverlayLambda's video controls take it; the content
// scope ColumnContent is one).
public interface rj {
}
