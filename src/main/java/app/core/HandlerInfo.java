package app.core;

/** Base of the records describing a registered handler; declares nothing its subtypes use. */
public abstract class HandlerInfo {
}
