package app.core;

/** Base of the singleton kinds; declares nothing its subtypes use. */
public abstract class BaseSingleton {
}
