package app.core;

/** What a source reads (a ThreadSafeSource is made for one); callers use only the type. */
public class SourceSpec {
}
