package app.core;

// Stand-in for Compose's ButtonColors under its raw name: ButtonColors is one.
public interface ky0 {
}
