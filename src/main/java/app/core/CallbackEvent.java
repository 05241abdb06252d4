package app.core;

/** An event that a CallbackRegistry hands to its callbacks (LockRequest2.onInsert and onRemove). */
public class CallbackEvent {
}
