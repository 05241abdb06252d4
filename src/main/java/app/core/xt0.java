package app.core;

/** A value x93 holds in c; callers use only the type. */
public class xt0 {
}
