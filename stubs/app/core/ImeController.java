package app.core;

// Stand-in for Compose's soft keyboard controller as the text input command queue calls it.
public interface ImeController {
    void showSoftInput();

    void hideSoftInput();
}
