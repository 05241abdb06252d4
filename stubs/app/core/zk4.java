package app.core;

// Stand-in for Compose's NestedScrollConnection under its raw name (a sheet's scroll hand-off; nothing scrolls here).
public interface zk4 {
}
