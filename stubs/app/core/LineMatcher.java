package app.core;

// Stand-in for what finds a lyrics line's place (DispatchLambda2 kind 16): the line's fade (fraction) and bounds,
// or null when it has none.
public interface LineMatcher {
    FloatRange match(AnimatedVersion item);
}
