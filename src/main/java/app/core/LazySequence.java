package app.core;

/**
 * Kotlin's lazily evaluated sequence type, under the name the files use.
 */
public interface LazySequence extends kotlin.sequences.Sequence {
}
