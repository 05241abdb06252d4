/*
 * Decorates another SubchannelSelector by delegating each pick and then rewriting the returned
 * outcome. The chosen subchannel is unwrapped to its delegate, and the tracer factory, status,
 * drop flag, label and note are carried over. In the non-zero mode it also reads a tracker from
 * the subchannel's attributes and wraps the tracer factory with it.
 */
package app.core;

/**
 * Wraps a picker and adjusts the subchannel of each picked result.
 */
public final class PickerWrapper extends SubchannelSelector {
    public final byte mode; // 0: unwrap WrappedSubchannel results, otherwise: unwrap and attach the tracker
    public final SubchannelSelector wrapped;

    public PickerWrapper(SubchannelSelector wrapped, byte mode) {
        this.wrapped = wrapped;
        this.mode = mode;
    }

    @Override
    public final PickOutcome pick(PickArguments request) {
        PickOutcome result = wrapped.pick(request);
        SubchannelHandle sub = result.subchannel;
        switch (mode) {
            case 0: {
                // Subchannels that are not a WrappedSubchannel, null included, pass through
                // unchanged.
                if (sub instanceof WrappedSubchannel) {
                    SubchannelHandle inner = ((WrappedSubchannel) sub).delegate;
                    AssertUtils.checkNotNull(inner, "subchannel");
                    result = new PickOutcome(inner, result.tracerFactory, result.status, result.drop, result.label, result.note);
                }
                return result;
            }
            default: {
                // A null subchannel returns the outcome untouched.
                if (sub != null) {
                    AttributeSet attributes = sub.getAttributes();
                    SubchannelTracker tracker = (SubchannelTracker) attributes.values.get(SubchannelAttributes.TRACKER_KEY);
                    // Only a TrackedSubchannel is unwrapped; any other subchannel is kept as it is
                    // but still gets the tracking factory.
                    SubchannelHandle inner = sub instanceof TrackedSubchannel ? ((TrackedSubchannel) sub).delegate : sub;
                    AssertUtils.checkNotNull(inner, "subchannel");
                    PickOutcome unwrapped = new PickOutcome(inner, result.tracerFactory, result.status, result.drop, result.label, result.note);
                    // The tracker wraps the original tracer factory.
                    TrackingTracerFactory factory = new TrackingTracerFactory(tracker, result.tracerFactory);
                    // unwrapped only supplies the copied fields; the result keeps inner together
                    // with the wrapping factory.
                    result = new PickOutcome(inner, factory, unwrapped.status, unwrapped.drop, unwrapped.label, unwrapped.note);
                }
                return result;
            }
        }
    }
}
