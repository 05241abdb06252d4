package app.core;

// Stand-in for Compose's CompositionContext under an obfuscated name (a subcomposition's parent context).
public class st0 {
}
