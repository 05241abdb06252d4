package app.core;

// Stand-in for Compose's FillElement type under its raw name, as a fill modifier is declared with it (any Modifier2 is one).
public interface q12 extends gc4 {
}
