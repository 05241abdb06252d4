package app.core;

// Stand-in for ComposeUiNode's setters under the names some files read; they are ComposeViewNode's.
public final class NodeSetters {
    public static final Key2 SET_MODIFIER = ComposeViewNode.SET_MODIFIER;
    public static final Key2 SET_KEY_HASH = ComposeViewNode.SET_HASH;
    public static final Key2 SET_LOCALS = ComposeViewNode.SET_LOCALS;
    public static final Key2 SET_LOCAL_SCOPE = SET_LOCALS;
    public static final Key2 SET_LOCAL_MAP = SET_LOCALS;
    public static final Key2 SET_MEASURE_POLICY = ComposeViewNode.SET_MEASURE_POLICY;
    public static final Key2 SetModifier = SET_MODIFIER;
    public static final Key2 SetCompositeKeyHash = SET_KEY_HASH;
    public static final Key2 SetCompositionLocalMap = SET_LOCALS;
    public static final Key2 SetMeasurePolicy = SET_MEASURE_POLICY;
    /** The setters under the names HomeScreenKt2 reads. */
    public static final Key2 setMeasurePolicy = SET_MEASURE_POLICY;
    public static final Key2 setLocalMap = SET_LOCALS;
    public static final Key2 setKeyHash = SET_KEY_HASH;
    public static final Key2 setModifier = SET_MODIFIER;

    /** The setters under the names LyricsVerseLayout reads. */
    public static final Key2 measurePolicy = SET_MEASURE_POLICY;
    public static final Key2 localMap = SET_LOCALS;
    public static final Key2 compositeKeyHash = SET_KEY_HASH;
    public static final Key2 modifier = SET_MODIFIER;

    private NodeSetters() {
    }
}
