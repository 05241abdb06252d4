package app.core;

/** The no-argument function type under its raw name (MaxFinder is one; callers invoke it as a ClickAction). */
public interface NoArgFunction extends ClickAction {
}
