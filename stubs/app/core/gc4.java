package app.core;

// Stand-in for androidx.compose.ui.Modifier under the obfuscated name some files declare modifiers with;
// every Modifier2 is one. c is then(other).
public interface gc4 {
    default Modifier2 c(gc4 other) {
        return ((Modifier2) this).then((Modifier2) other);
    }
}
