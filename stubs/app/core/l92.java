package app.core;

// Stand-in for Compose's Shape under its raw name (a chip's background outline); RoundedShape is one.
public interface l92 {
}
