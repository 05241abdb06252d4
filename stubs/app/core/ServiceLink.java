package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name SwitchTask's kind 26 holds it by (KeyboardControl is one).
public interface ServiceLink {
}
