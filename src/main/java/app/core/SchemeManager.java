package app.core;

/** Manages the DRM schemes a session can open (no DRM is played here: the type only). */
public interface SchemeManager {
}
