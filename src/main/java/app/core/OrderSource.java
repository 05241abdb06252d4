package app.core;

/** The press of ReaderSection's order control (OrderBlock): ActionHandler kind 9 flips the playlist's order. */
public interface OrderSource extends ClickAction {
}
