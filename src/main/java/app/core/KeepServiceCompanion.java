package app.core;

/** The keep service's companion object; it holds nothing beyond the service's constants. */
public final class KeepServiceCompanion {
}
