package app.core;

/** The provider of a player's devices that a session listener binding carries (DispatchLambda2 kind 8). */
public interface DeviceProvider {
}
