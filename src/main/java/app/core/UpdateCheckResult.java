package app.core;

/** Why an update could not go ahead. */
public enum UpdateCheckResult {
    NOTHING_TO_DOWNLOAD,
    INSTALL,
    CORRUPT,
    OTHER_APP,
    NOT_NEWER
}
