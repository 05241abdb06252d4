package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's LegacyTextFieldState as CoreTextField's update (LambdaDispatcher kind 1) writes it: the
// value (h), keyboard actions (i), value callback (c), IME action callback (d), the node's density (e) and layout
// direction (f), and its font resolver (g).
public final class sd3 {
    public OverlayPermissionAction c;
    public Function1 d;
    public Object e;
    public Object f;
    public cg7 g;
    public TextFieldValue h;
    public Settings2 i;
}
