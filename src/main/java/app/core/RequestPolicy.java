package app.core;

/** How a request is to be served; callers use only the type. */
public interface RequestPolicy {
}
