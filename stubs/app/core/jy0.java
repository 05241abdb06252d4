package app.core;

// Stand-in for Compose's RowScope under the raw name a button's content receives it by.
public interface jy0 {
}
