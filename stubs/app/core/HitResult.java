package app.core;

// Stand-in for Compose's HitTestResult: the modifier nodes a pointer position hit, outermost first (items), and the
// index of the last one that decided the hit (depth).
public final class HitResult {
    public final ObjectList items = new ObjectList(new Object[16]);
    public int depth = -1;
}
