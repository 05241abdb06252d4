package app.core;

// Stand-in for Compose's text input commands, in their order (DeferredTask kind 17 reads the ordinals).
public enum KeyboardCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
