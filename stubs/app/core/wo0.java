package app.core;

// Stand-in for androidx.compose.foundation.layout.ColumnScope under the obfuscated name some section bodies
// cast their scope to; ColumnContent.instance is one, and a the instance a Column hands its content.
public interface wo0 {
    wo0 a = ColumnContent.instance;
}
