package app.core;

/** How a lazily computed value may be initialised; PUBLICATION lets racing threads compute it, the first result is kept. */
public enum InitMode {
    PUBLICATION
}
