package app.core;

// Stand-in for Compose's BoxScope under its raw name: a is align(modifier, alignment) (BoxScopeImpl does it); b() a constraints box's maxHeight.
public interface p80 {
    default gc4 a(gc4 modifier, p50 alignment) {
        return BoxScopeImpl.INSTANCE.align((Modifier2) modifier, (AlignmentValue) alignment);
    }

    /** BoxWithConstraintsScope's maxHeight (dp), where the scope is one (BoxConstraintsScope). */
    default float b() {
        throw new UnsupportedOperationException("not a constraints box's scope: " + getClass().getName());
    }
}
