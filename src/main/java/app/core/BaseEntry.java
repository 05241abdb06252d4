package app.core;

/** Base type of the entry kinds; declares nothing its subtypes use. */
public abstract class BaseEntry {
}
