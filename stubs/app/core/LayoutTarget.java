package app.core;

// Stand-in for the target object a LayoutProvider hands out.
public interface LayoutTarget {
}
