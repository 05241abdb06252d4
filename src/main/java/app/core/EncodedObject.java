package app.core;

/** A report's files payload, as FilesOrgEncoder receives it. */
public abstract class EncodedObject {
}
