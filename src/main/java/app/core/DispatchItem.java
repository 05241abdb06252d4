package app.core;

/** An item a DispatchHost's dispatcher posts. */
public class DispatchItem {
}
