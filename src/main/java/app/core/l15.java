package app.core;

/** A value x93 holds in f; callers use only the type. */
public class l15 {
}
