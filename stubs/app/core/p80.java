package app.core;

// Stand-in for Compose's BoxScope under its raw name: a is align(modifier, alignment) (BoxScopeImpl does it).
public interface p80 {
    default gc4 a(gc4 modifier, p50 alignment) {
        return BoxScopeImpl.INSTANCE.align((Modifier2) modifier, (AlignmentValue) alignment);
    }
}
