package app.core;

// Stand-in for Compose's BoxWithConstraintsScope as the video player reads it: the largest width and height (dp) the box may take.
public interface BoxConstraintsScope {
    float getMaxWidthDp();

    float getMaxHeightDp();
}
