package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance: the scope a Column's content runs in.
// Header kind 2 (the track card drawImageContainer composes) takes it under the name BoxScope, the import dialog's
// content (ScreenLambda, in ComposeHelpers.showDialog's column) under the name SheetScope, the export dialog's
// (SectionItems kind 13) under the name BoxScope2, an AnimatedVisibility's content (VideoOverlayLambda's video controls) under rj.
public final class ColumnContent implements ColumnScope, wo0, BoxScope, SheetScope, BoxScope2, rj {
    public static final ColumnContent instance = new ColumnContent();

    private ColumnContent() {
    }
}
