package app.core;

/** The object a wrapper passes its work to; callers use only the type. */
public interface Delegate {
}
