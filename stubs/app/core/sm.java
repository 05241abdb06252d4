package app.core;

// Stand-in for Compose's Arrangement.Vertical under its raw name, as a column's arrangement is declared with it (an Arrangement).
public interface sm {
}
