package app.core;

/** The cache a ResultCollector or an AppScope is made with (loaded values are kept there); callers use only the type. */
public class CanvasHandle {
}
