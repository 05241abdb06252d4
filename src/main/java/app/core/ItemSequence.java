package app.core;

import kotlin.sequences.Sequence;

/**
 * A lazily produced run of items.
 */
public interface ItemSequence extends Sequence {
}
