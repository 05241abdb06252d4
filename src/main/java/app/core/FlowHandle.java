package app.core;

/** The flow a RequestClient's frame keeps while it waits. */
public class FlowHandle {
}
