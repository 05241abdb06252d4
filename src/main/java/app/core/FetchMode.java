package app.core;

/** Why a stream is fetched: to listen now, or to keep a copy on the phone. */
public enum FetchMode {
    LISTEN, KEEP
}
