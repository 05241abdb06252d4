package app.core;

// Stand-in for androidx.compose.runtime's derivedStateOf under the name the player files call; the value is
// read as a State (FloatState) there.
public final class DerivedState {
    /** The calculation stack under the name LyricsVerseLayout reads. */
    public static final ThreadLocalStack calculationStack = new ThreadLocalStack();

    private DerivedState() {
    }

    public static FloatState derivedStateOf(Callback calculation) {
        return new ReadOnly(DerivedStateFactory.derivedStateOf(calculation));
    }

    /** A State read as the files' FloatState; nothing writes it. */
    public static class ReadOnly implements FloatState, StateValue {
        private final ObservedState source;

        public ReadOnly(ObservedState source) {
            this.source = source;
        }

        @Override
        public Object getValue() {
            return source.getValue();
        }

        @Override
        public void setValue(Object value) {
            throw new UnsupportedOperationException("a derived or animated state is not written");
        }
    }
}
