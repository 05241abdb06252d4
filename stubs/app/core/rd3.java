package app.core;

// Stand-in for Compose's text field state under its raw name: b is hasFocus.
public interface rd3 {
    boolean b();
}
