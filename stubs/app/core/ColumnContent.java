package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance: the scope a Column's content runs in.
// Header kind 2 (the track card drawImageContainer composes) takes it under the name BoxScope.
public final class ColumnContent implements ColumnScope, wo0, BoxScope {
    public static final ColumnContent instance = new ColumnContent();

    private ColumnContent() {
    }
}
