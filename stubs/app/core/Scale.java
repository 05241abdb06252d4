package app.core;

// Stand-in for coil3.size.Scale: how an image is fitted into the requested size.
public enum Scale {
    FILL,
    FIT
}
