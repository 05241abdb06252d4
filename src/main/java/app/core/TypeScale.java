package app.core;

/** A scale of text sizes a typography is derived from (TypeScales names the standard one). */
public final class TypeScale {
}
