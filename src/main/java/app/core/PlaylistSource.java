package app.core;

/** Where an equaliser preset comes from: the built-in tunings, the measured headphones list, or a file the user imported. */
public enum PlaylistSource {
    Tuning,
    Headphones,
    Imported
}
