package app.core;

/** The press of OfflineAlbumsContent's order control (SortOrderBlock): ActionHandler kind 9 flips the order. */
public interface SortOrderState extends ClickAction {
}
