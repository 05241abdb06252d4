package app.core;

// Stand-in for Compose's VNode under the name TextStyleSpec (a vector image's path) extends: the base of a vector
// image's nodes, paths and groups.
public abstract class StyleBase {
}
