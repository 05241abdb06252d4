package app.core;

// Stand-in for Compose's TextContextMenuSession: the open menu, which an entry's action may close.
public interface ActionRouter {
    void close();
}
