package app.core;

// Stand-in for Compose's ScrollScope as an animated scroll drives it: takes a delta (px) and answers the part consumed.
public interface ScrollConsumer {
    float consume(float delta);
}
