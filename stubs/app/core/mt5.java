package app.core;

// Stand-in for a Row's measure policy under the obfuscated name some files declare it with; RowPolicy and
// Layout2 are ones.
public interface mt5 {
}
