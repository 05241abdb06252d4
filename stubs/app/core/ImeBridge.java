package app.core;

// Stand-in for Compose's input method manager holder as the text input command queue reads it: the keyboard controller.
public abstract class ImeBridge {
    public Object controller;
}
