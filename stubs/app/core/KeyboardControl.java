package app.core;

// Stand-in for Compose's SoftwareKeyboardController under the name the files hold it by; ServiceBinding (the
// text input service's binding, whose release hides the keyboard) is the one a field gets.
public interface KeyboardControl extends ServiceLink {
}
