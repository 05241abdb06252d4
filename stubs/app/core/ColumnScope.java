package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScope: the scope a Column's content runs in;
// ColumnContent.instance is the one instance.
public interface ColumnScope {
}
