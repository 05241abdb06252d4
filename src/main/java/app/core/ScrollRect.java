package app.core;

/** The area to bring into view when computing a scroll offset; callers use only the type. */
public final class ScrollRect {
}
