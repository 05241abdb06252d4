package app.core;

/** The source a StateHolder6 wraps (the first commit names this type only as that field). */
public class tj1 {
}
