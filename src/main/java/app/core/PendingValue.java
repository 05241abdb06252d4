package app.core;

/** A value a ScrollCapturer's frame keeps while it waits. */
public class PendingValue {
}
