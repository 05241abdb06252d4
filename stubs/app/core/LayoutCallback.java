package app.core;

// Stand-in for the optional layout hooks a LayoutHost may expose (intrinsic bounds, lookahead); none are used here.
public interface LayoutCallback {
}
