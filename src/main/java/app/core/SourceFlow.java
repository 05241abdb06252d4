package app.core;

/** The flow a SuspendOperation reads from (held by its frame across a suspension). */
public class SourceFlow {
}
