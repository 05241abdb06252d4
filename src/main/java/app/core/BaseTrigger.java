package app.core;

/** A file of a report, as FileRecordEncoder receives it. */
public abstract class BaseTrigger {
}
