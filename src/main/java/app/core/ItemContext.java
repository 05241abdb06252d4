package app.core;

/** The context an item is made in. */
public class ItemContext {
}
