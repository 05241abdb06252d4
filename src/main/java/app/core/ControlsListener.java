package app.core;

/** The press of ReportPage's order control (its "order" item, OrderBlock kind 0). */
public interface ControlsListener extends ClickAction {
}
