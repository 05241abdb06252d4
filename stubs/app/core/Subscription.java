package app.core;

// Stand-in for a lifecycle library's subscription handle: what a resumed observer keeps until it pauses. Also Compose's
// SingleSubscriptionSnapshotFlowManager as its read observer (TaggedFunction3 kind 23) fills it: the one subscription's
// entry, and the objects read, the first alone (soleValue) and from the second on in a working set.
public class Subscription {
    public Entry entry;
    public LongSlots workingSet;
    public Object soleValue;
}
