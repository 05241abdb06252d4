package app.core;

/** Base type of the extensions; declares nothing its subtypes use. */
public abstract class BaseExtension {
}
