package app.core;

// Stand-in for Compose's RowScope under its raw name (a row content's receiver).
public interface rj {
}
