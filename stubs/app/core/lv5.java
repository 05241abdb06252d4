package app.core;

// Stand-in for Compose's SaveableStateHolder under its raw name (a lazy layout keeps its items' saved state in it).
public interface lv5 {
}
