package app.core;

/** The playback service's power mode; EFFICIENT runs track analysis at background priority. */
public enum PowerMode {
    NORMAL,
    EFFICIENT
}
