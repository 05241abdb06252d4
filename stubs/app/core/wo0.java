package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScope under the obfuscated name some section bodies
// cast their scope to; ColumnContent.instance is one.
public interface wo0 {
}
