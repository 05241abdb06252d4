package app.core;

/** The modifier node a ListenerHandle element takes on update. */
public class ListenerNode extends fc4 {
}
