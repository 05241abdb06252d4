package app.core;

// Stand-in for Compose's GraphicsContext under the name SlotManager hands each Slot: where its layer would come from (the stand-in draws nothing).
public interface SlotTarget {
}
