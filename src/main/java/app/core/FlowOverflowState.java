package app.core;

/**
 * The overflow state of a flow layout, which SeekTable's second form keeps as its format and
 * SizeLambda as its callback; both only check that it is there.
 */
public final class FlowOverflowState {
}
