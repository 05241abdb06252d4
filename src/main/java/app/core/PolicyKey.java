package app.core;

/** The output prefix a ResultBase hands out through getPolicy; no caller reads a member. */
public final class PolicyKey {
}
