package app.core;

// Stand-in under an obfuscated name for the window-insets padding a full-screen frame takes (n0 with the
// insets o, the system bars) and a, BoxWithConstraints; InsetsPadding keeps it on the chain. A is a null check (Guava's checkNotNull), x Play services' checkNotEmpty; e0, d0
// and X are Compose's requireOwner, requireLayoutNode and a vector's pop.
public final class u42 {
    public static final String o = InsetsPadding.navigationBars;

    private u42() {
    }

    /** BoxWithConstraints(modifier, contentAlignment) { content } (ConstraintBox lays it out). */
    public static void a(gc4 modifier, Object contentAlignment, ComposableLambdaImpl content, Object composer, int changed, int defaults) {
        ConstraintBox.layout((Modifier2) modifier, contentAlignment, content, composer, changed, defaults);
    }

    public static Modifier2 n0(gc4 base, Object insets) {
        return InsetsPadding.windowInsetsPadding((Modifier2) base, insets);
    }

    /** Compose's requireOwner: the UI runtime stand-in has one owner, for every node. */
    public static cd e0(fc4 node) {
        return cd.OWNER;
    }

    /** Compose's requireLayoutNode: the layout node an attached node sits in. */
    public static r93 d0(fc4 node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }

    /** MutableVector.pop on a vector that may be null: null when there is none or it is empty. */
    public static fc4 X(zi4 stack) {
        return stack == null ? null : (fc4) stack.pop();
    }

    /** Play services' checkNotEmpty: the text, or an IllegalArgumentException when it is null or empty. */
    public static String x(String text) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return text;
    }

    public static Object A(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
