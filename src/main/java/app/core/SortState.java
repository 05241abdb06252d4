package app.core;

/** The press of SectionRenderer's song list's order control (OrderLambda kind 2): ActionHandler kind 9 flips the order. */
public interface SortState extends ClickAction {
}
