package app.core;

/** The initial state a holder is built with; callers use only the type. */
public interface HolderConfig {
}
