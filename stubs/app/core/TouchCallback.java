package app.core;

// Stand-in for Compose's RequestDisallowInterceptTouchEvent as TouchController holds it (its gestureDetector).
public interface TouchCallback {
}
