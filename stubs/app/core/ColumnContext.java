package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScopeInstance under the name some files hand on.
public final class ColumnContext {
    public static final ColumnContent INSTANCE = ColumnContent.instance;

    private ColumnContext() {
    }
}
