package app.core;

// Stand-in for Compose's LazyValueHolder under the name StateHolder2 gives it: a local's default, with the producer
// that makes it.
public final class LazyValueSlot implements ValueSlot {
    public final ClickAction producer;

    public LazyValueSlot(ClickAction producer) {
        this.producer = producer;
    }
}
