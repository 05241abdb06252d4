package app.core;

// Stand-in for the marker Kotlin's synthetic overload constructors take (DispatchFunction4's kind 3 constructor); callers use only the type.
public final class OverloadMarker {
}
