package app.core;

// Stand-in for Compose's LazyLayoutItemAnimator as SlotManager (its item info) holds it: the owner that each Slot's layer-change action (ComputeTask kind 0) is given.
public class SlotOwner extends JobOwner {
}
