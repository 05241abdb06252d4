package app.core;

/** What a downloaded update file is: unreadable, another app's, not newer, or a real update. */
public enum ApkVerdict {
    UNREADABLE,
    OTHER_APP,
    NOT_NEWER,
    UPDATE
}
