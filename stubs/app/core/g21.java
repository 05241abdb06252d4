package app.core;

import android.content.Context;
import android.os.Process;

// Stand-in under an obfuscated name for the padding modifiers and two helpers the files call through it: W is
// padding(start, top, end, bottom, mask), U padding(horizontal, vertical, mask), S padding(all), d PaddingValues(all),
// p collectAsState, m ContextCompat.checkSelfPermission; Padding and BaseState do the work.
public final class g21 {
    private g21() {
    }

    public static Modifier2 W(gc4 base, float start, float top, float end, float bottom, int mask) {
        return Padding.edges((Modifier2) base, start, top, end, bottom, mask);
    }

    public static Modifier2 U(gc4 base, float horizontal, float vertical, int mask) {
        return Padding.horizontal((Modifier2) base, horizontal, vertical, mask);
    }

    /** padding(horizontal, vertical). */
    public static Modifier2 T(gc4 base, float horizontal, float vertical) {
        return Padding.symmetric((Modifier2) base, horizontal, vertical);
    }

    public static Modifier2 S(gc4 base, float all) {
        return Padding.padding((Modifier2) base, all);
    }

    public static PaddingValues d(float all) {
        return new PaddingValues(all, all, all, all);
    }

    public static BaseState.Collected p(kotlinx.coroutines.flow.StateFlow flow, Object composer) {
        return Padding.collectAsState(flow, composer);
    }

    public static int m(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** The modifier the library rows give their lazy row with its state (its scroll edges), kept in the chain. */
    public static Modifier2 A(gc4 base, ListState state, Object composer) {
        return Modifier2.orEmpty((Modifier2) base).then(new Modifier2.Layout("scrollEdges", state));
    }
}
