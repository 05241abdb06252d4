package app.core;

/**
 * What SwitchSupplier's kind 21 makes, a fresh one each time; no file shows any member of it.
 */
public final class EntryRegistry {
}
