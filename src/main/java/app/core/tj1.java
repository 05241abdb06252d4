package app.core;

/** The source a StateHolder6 wraps (known only as that field). */
public class tj1 {
}
