package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance: the scope a Column's content runs in.
public final class ColumnContent implements ColumnScope, wo0 {
    public static final ColumnContent instance = new ColumnContent();

    private ColumnContent() {
    }
}
