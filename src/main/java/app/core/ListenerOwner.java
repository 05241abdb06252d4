package app.core;

/** What a ListenerHandle element stands for: the modifier node it hands out as its own. */
public class ListenerOwner {
    public fc4 node;
}
