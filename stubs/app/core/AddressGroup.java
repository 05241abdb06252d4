package app.core;

// Stand-in for gRPC's EquivalentAddressGroup (the addresses of one server a subchannel connects to); callers here use
// only the type.
public final class AddressGroup {
}
