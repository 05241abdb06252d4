package app.core;

// Stand-in for Compose's RoundedCornerShape under the name HomeScreenKt clips its artwork by: a CornerSet.
public final class CornerShapes2 extends CornerSet {
    public CornerShapes2(CornerSet.Size topStart, CornerSet.Size topEnd, CornerSet.Size bottomEnd, CornerSet.Size bottomStart) {
        super(topStart, topEnd, bottomEnd, bottomStart);
    }
}
