package app.core;

/** The collector a SuspendOperation hands values to (held by its frame across a suspension). */
public class CollectorHandle {
}
